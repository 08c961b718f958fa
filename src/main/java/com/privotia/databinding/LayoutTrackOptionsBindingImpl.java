/*
 * Builds the concrete track-options binding. A static table maps each view id to a slot, and
 * mapBindings fills a 13-slot array from the root view using that table. The private constructor
 * then hands each slot to the matching parent field. A dirty-flag word tracks pending work.
 * Because the binding has no variables or observed fields, executeBindings only clears that word.
 */
package com.privotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class LayoutTrackOptionsBindingImpl extends LayoutTrackOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills. For example,
        // R.id.tvAddToPlayList maps to 7, so bindings[7] becomes the tvAddToPlayList argument of
        // the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAlbum, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvGoToRadio, 5);
        sViewsWithIds.put(R.id.tvAddToQueue, 6);
        sViewsWithIds.put(R.id.tvAddToPlayList, 7);
        sViewsWithIds.put(R.id.tvSaveToMyMusic, 8);
        sViewsWithIds.put(R.id.tvCacheVideo, 9);
        sViewsWithIds.put(R.id.tvShowLyrics, 10);
        sViewsWithIds.put(R.id.tvCopyTrack, 11);
        sViewsWithIds.put(R.id.tvShare, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTrackOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root view, so the table starts at 1, and 13 slots hold the root plus the
        // twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutTrackOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed. Each cast assumes the view found
        // for that id has the listed widget type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag. setRootTag then attaches this binding to root, and
        // invalidateAll marks it dirty so that a first rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag bit 0 and schedules a rebind. Before this call in the constructor, the
                // field starts with every bit set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this returns true from construction until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, since this binding keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending flag. No expressions need applying to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
