package com.gilecode.yagson.types;

/**
 * Processor applied to an object after it is read during deserialization.
 */
public interface PostReadProcessor {
    /**
     * Processes the read object.
     * @param o the object to process
     */
    void apply(Object o);

    /**
     * Returns the names of the classes handled by this processor.
     *
     * @return names of the processed classes
     */
    Iterable<String> getNamesOfProcessedClasses();
}
