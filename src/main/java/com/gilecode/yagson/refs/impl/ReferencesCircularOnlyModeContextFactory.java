/*
 * Creates the reference read and write contexts for the CIRCULAR_ONLY strategy. Each call builds a
 * new outer mode context and returns an inner context bound to it, so separate reads or writes
 * never share tracking state.
 */
package com.gilecode.yagson.refs.impl;

import com.gilecode.yagson.refs.ReferencesContextFactory;
import com.gilecode.yagson.refs.ReferencesReadContext;
import com.gilecode.yagson.refs.ReferencesWriteContext;

/**
 * A factory producing references read/write contexts for <code>CIRCULAR_ONLY</code> multi-reference strategy.
 */
public class ReferencesCircularOnlyModeContextFactory implements ReferencesContextFactory {
    /**
     * Default constructor
     */
    public ReferencesCircularOnlyModeContextFactory() {}

    @Override
    public ReferencesReadContext createReadContext() {
        // The outer instance exists only to own the returned inner read context. A second call
        // gets a different outer instance.
        return new ReferencesCircularOnlyModeContext().new RefsReadContext();
    }

    @Override
    public ReferencesWriteContext createWriteContext(Object rootObject) {
        // The root object goes to the inner write context, tied to its own fresh outer mode
        // context.
        return new ReferencesCircularOnlyModeContext().new RefsWriteContext(rootObject);
    }
}
