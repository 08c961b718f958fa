package com.gilecode.yagson.types;

/**
 * The <code>ObjectProvider</code> interface returns an object when its <code>get</code> method is being called.
 */
public interface ObjectProvider<T> {
    /**
     * Returns an object provided by this interface.
     * @return provided object, nullable value.
     */
    T get();
}
