package com.gilecode.yagson.types;

/**
 * Processor applied to an object right after it is allocated.
 */
public interface PostAllocateProcessor {
    /**
     * Processes the just allocated object.
     *
     * @param obj an object to process
     */
    void apply(Object obj);
}
