/*
 * Binds the album options sheet: a header with image, title and description, and five option text
 * views. mapBindings builds a ten-slot array by the ids in sViewsWithIds. The constructor hands it
 * to the superclass fields, then tags the root with this binding and raises the dirty flag. The
 * sheet has no variables or observed fields. A rebind therefore only clears the flag, and any text
 * or clicks must be set on the views from elsewhere.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class LayoutAlbumOptionsBindingImpl extends LayoutAlbumOptionsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five options take slots 5 to 9 in the order they are listed; the header takes slots
        // 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAlbum, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvAddToQueue, 5);
        sViewsWithIds.put(R.id.tvAddToPlayList, 6);
        sViewsWithIds.put(R.id.tvSaveToMyMusic, 7);
        sViewsWithIds.put(R.id.tvCopyTrack, 8);
        sViewsWithIds.put(R.id.tvShare, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAlbumOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = the root slot plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutAlbumOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: after image (2) and llAlbum (1) the option
        // views arrive as slots 6, 5, 8, 4, 7, 9, with tvTitle (3) last. Keep each cast on its
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it, so setRootTag can store this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to the single flag bit rather than all bits; hasPendingBindings only checks for
            // nonzero.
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
        // No variable is kept, so every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
