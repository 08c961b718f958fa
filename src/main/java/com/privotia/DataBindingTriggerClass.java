package com.privotia;

/**
 * This class is intentionally empty.
 */
public class DataBindingTriggerClass {
}
