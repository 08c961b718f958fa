package com.gilecode.yagson.refs.impl;

import com.gilecode.yagson.refs.ReferencesContextFactory;
import com.gilecode.yagson.refs.ReferencesReadContext;
import com.gilecode.yagson.refs.ReferencesWriteContext;

/**
 * A read/write context factory for <code>NONE</code> multi-reference strategy. Both create<Write|read>Context methods
 * return the same instance, <code>ReferencesNoneModeContext.instance</code>.
 */
public class ReferencesNoneModeContextFactory implements ReferencesContextFactory {

    @Override
    public ReferencesReadContext createReadContext() {
        // Unlike the other modes, one shared instance serves every read, so it cannot keep
        // per-document state.
        return ReferencesNoneModeContext.instance;
    }

    @Override
    public ReferencesWriteContext createWriteContext(Object rootObject) {
        // rootObject is not used here; writes get the same shared instance.
        return ReferencesNoneModeContext.instance;
    }
}
