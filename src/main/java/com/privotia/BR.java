/*
 * Holds one data-binding ID constant, _all, set to zero.
 */
package com.privotia;

public class BR {
    public static final int _all = 0;
}
