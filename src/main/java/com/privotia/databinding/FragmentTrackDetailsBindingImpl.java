/*
 * Collects the views of the track details screen into the superclass fields and keeps a single
 * dirty flag for rebinding. The constructor asks mapBindings for an array of views, placed by the
 * slot numbers in sViewsWithIds. It passes the views to the superclass, stores this binding on the
 * root and marks the binding dirty. There are no variables or observed fields, so executeBindings
 * only clears the flag and writes nothing to any view.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentTrackDetailsBindingImpl extends FragmentTrackDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAlbum, 1);
        sViewsWithIds.put(R.id.tvTrackName, 2);
        sViewsWithIds.put(R.id.ivArtist, 3);
        sViewsWithIds.put(R.id.tvArtistName, 4);
        sViewsWithIds.put(R.id.tvAlbumName, 5);
        sViewsWithIds.put(R.id.tvDetails, 6);
        sViewsWithIds.put(R.id.llPlay, 7);
        sViewsWithIds.put(R.id.llMore, 8);
        sViewsWithIds.put(R.id.rlTracks, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTrackDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is slot 0 for the root plus the nine slots 1 to 9 in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTrackDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields. The casts follow the superclass parameter order,
        // not the slot order: slot 8 (llMore) is passed before slot 7 (llPlay). Reordering these
        // lines would assign the views to the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.privotia.utils.CircleImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed while mapBindings placed the root at slot 0; it is
        // cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules a rebind of this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; hasPendingBindings reports it until executeBindings clears
            // it.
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
        // No variable is stored, so any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the same lock that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
