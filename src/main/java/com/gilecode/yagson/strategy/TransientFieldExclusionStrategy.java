package com.gilecode.yagson.strategy;

import java.lang.reflect.Field;

/**
 * A strategy deciding which transient fields are skipped.
 */
public interface TransientFieldExclusionStrategy {
    /**
     * Checks if the given transient field should be skipped.
     * @param field the field's <code>Field</code> object
     * @return <code>true</code> if the field should be skipped.
     */
    boolean shouldSkipField(Field field);
}
