/*
 * Builds the concrete playlist-details binding. The constructor makes one mapBindings pass over
 * the view tree with the static table of ten ids, then hands each found view to the parent
 * constructor by slot. No variables or observable fields are declared, so rebinding performs no
 * view updates. The only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears, each inside a lock on this object.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentPlaylistDetailsBindingImpl extends FragmentPlaylistDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to map.
        sIncludes = null;
        // Slots follow the layout from top to bottom, from the playlist image in slot 1 to the
        // track list in slot 10. The root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlaylist, 1);
        sViewsWithIds.put(R.id.tvPlaylistName, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.ivCreator, 4);
        sViewsWithIds.put(R.id.tvCreatorName, 5);
        sViewsWithIds.put(R.id.tvDetails, 6);
        sViewsWithIds.put(R.id.llPlay, 7);
        sViewsWithIds.put(R.id.llMore, 8);
        sViewsWithIds.put(R.id.edSearch, 9);
        sViewsWithIds.put(R.id.rlTracks, 10);
    }

    public FragmentPlaylistDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten ids plus the root give the array length of 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parent's alphabetical parameter order. For example, the
        // first argument (the search field) reads slot 9, and the creator image reads slot 4. The
        // two buttons come from slots 8 and 7, and the four labels from 5, 3, 6 and 2. A misplaced
        // index between views of the same type would not be caught by the casts.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (com.privotia.utils.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mNestedScrollView.setTag(null);
        // Attaches this binding to the root view, so a later bind call on that view returns this
        // object.
        setRootTag(root);
        // Reduces the flags from all ones to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set, since there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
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
        // Resets the flags, from 1 to 0. No view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
