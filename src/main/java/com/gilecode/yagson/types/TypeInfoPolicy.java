package com.gilecode.yagson.types;

public enum TypeInfoPolicy {
    /**
     * No type information is emitted.
     */
    DISABLED,

    /**
     * Type information is emitted as type wrappers.
     */
    EMIT_TYPE_WRAPPERS;

    public boolean isEnabled() {
        // Any policy other than DISABLED counts as enabled, including later constants.
        return this != DISABLED;
    }

    public static TypeInfoPolicy defaultPolicy() {
        return EMIT_TYPE_WRAPPERS;
    }
}
