package com.gilecode.yagson.types;

import com.gilecode.yagson.com.google.gson.JsonParseException;

/**
 * Type of exception if NonSerializableLambda cannot be serialized
 */
public class NonSerializableLambdaException extends JsonParseException {
    /**
     * A JsonParseException subtype, so handlers for that type also catch it.
     */
    public NonSerializableLambdaException() {
        super("Cannot serialize non-serializable lambda");
    }
}
