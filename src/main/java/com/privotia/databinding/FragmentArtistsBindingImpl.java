/*
 * Connects the artists layout to the abstract binding above. mapBindings fills a four-slot array
 * with the root and three id'd views. The private constructor casts them into the base fields, and
 * the root becomes the public mNestedScrollView. No variable or observable field is bound, so the
 * dirty flag only marks a pending, view-less rebind.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public class FragmentArtistsBindingImpl extends FragmentArtistsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root. tvArtistGenre, rlArtists and llEmpty get slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvArtistGenre, 1);
        sViewsWithIds.put(R.id.rlArtists, 2);
        sViewsWithIds.put(R.id.llEmpty, 3);
    }

    public FragmentArtistsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are the root plus three ids, matching the highest index, bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentArtistsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the base parameters: llEmpty gets [3], mNestedScrollView the root [0],
        // rlArtists [2] and tvArtistGenre [1].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // Uses the base field, which is only set once super(...) has returned. setRootTag keeps
        // the binding under a keyed tag, so clearing the plain tag does not unlink it.
        this.mNestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initializer's all-ones value with 0x1, so hasPendingBindings
                // reports true until the scheduled rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for every id, with the value dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind only zeroes the flag and writes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
