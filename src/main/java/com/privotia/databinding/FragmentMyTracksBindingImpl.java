/*
 * Builds the concrete track-screen binding. A single mapBindings pass collects the views, guided
 * by the static id-to-slot table, and the parent constructor receives them by slot. Because there
 * are no variables or observed fields, a rebind does no view work. The state is mDirtyFlags alone:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, always under
 * this object's lock.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentMyTracksBindingImpl extends FragmentMyTracksBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // The root takes slot 0 and the five ids take slots 1 to 5, so the array length is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLikedTracks, 1);
        sViewsWithIds.put(R.id.llPlay, 2);
        sViewsWithIds.put(R.id.edSearch, 3);
        sViewsWithIds.put(R.id.llEmpty, 4);
        sViewsWithIds.put(R.id.rlTracks, 5);
    }

    public FragmentMyTracksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyTracksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match its id's slot. For example, the play button is read from slot 2
        // and the list from slot 5. Any type mismatch fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mNestedScrollView.setTag(null);
        // Stores this binding on the root view so that bind on the same view later returns it.
        setRootTag(root);
        // Takes the flags from all ones down to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used here, because the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags, from 1 to 0, without changing any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
