/*
 * Concrete binding for the search-details layout. A static table assigns each view id a slot,
 * mapBindings walks the root to fill a 10-slot array, and the private constructor casts those
 * slots into the parent's fields. Slot 0 is the root itself, a NestedScrollView that doubles as
 * mNestedScrollView. setVariable stores nothing and onFieldChange reports no change, so the only
 * state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentSearchDetailsBindingImpl extends FragmentSearchDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because the root takes slot 0 without an entry. For example,
        // R.id.rlArtists maps to 5, so bindings[5] becomes rlArtists.
        sViewsWithIds.put(R.id.rlTracks, 1);
        sViewsWithIds.put(R.id.llArtists, 2);
        sViewsWithIds.put(R.id.tvSeeArtists, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.rlArtists, 5);
        sViewsWithIds.put(R.id.llAlbums, 6);
        sViewsWithIds.put(R.id.tvSeeAlbums, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.rlAlbums, 9);
    }

    public FragmentSearchDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] is passed as mNestedScrollView, so no separate root field is
        // kept. A view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag through mNestedScrollView, which is the root, before setRootTag
        // stores this binding on it.
        this.mNestedScrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero between invalidateAll and the next executeBindings.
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
        synchronized(this) {
            // Only clears the flag, so a rebind updates no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
