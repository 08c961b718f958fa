package com.gilecode.yagson.types;

import java.lang.reflect.Type;

/**
 * Predicate deciding if type information must be emitted for a specified runtime class and declared type.
 */
public interface EmitTypeInfoPredicate {

    /**
     * Determines whether type information is to be emitted for given runtime class and declared type.
     *
     * @param clazz runtime class of object to emit
     * @param type static type of object to emit
     * @return <code>true</code> if type information is to be emitted
     */
    boolean apply(Class<?> clazz, Type type);
}
