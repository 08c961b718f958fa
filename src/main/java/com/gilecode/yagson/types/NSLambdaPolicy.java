package com.gilecode.yagson.types;

/**
 * Chooses how lambdas that are not Serializable are written out.
 */
public enum NSLambdaPolicy {
    /**
     * Non-serializable lambdas are serialized as null.
     */
    TO_NULL,
    /**
     * Non-serializable lambdas cause an error ({@link NonSerializableLambdaException}).
     */
    ERROR
}
