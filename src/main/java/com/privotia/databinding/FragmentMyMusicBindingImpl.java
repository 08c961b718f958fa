/*
 * Builds the concrete binding for the five-row music menu. The constructor scans the tree once
 * through mapBindings, using a table of fifteen ids, and sends the views to the parent by slot. It
 * also keeps the root LinearLayout in its own field, because the parent has no field for the root.
 * No variables or observed fields exist, so a rebind only clears mDirtyFlags. invalidateAll sets
 * that flag, hasPendingBindings reads it and executeBindings clears it, all while holding this
 * object's lock.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentMyMusicBindingImpl extends FragmentMyMusicBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included from other layouts.
        sIncludes = null;
        // Each row takes three consecutive slots (container, icon, label), in the order songs,
        // playlist, artists, albums, cached. For example, the albums row takes slots 10, 11 and
        // 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSongs, 1);
        sViewsWithIds.put(R.id.ivSongs, 2);
        sViewsWithIds.put(R.id.tvSongs, 3);
        sViewsWithIds.put(R.id.llPlaylist, 4);
        sViewsWithIds.put(R.id.ivPlaylist, 5);
        sViewsWithIds.put(R.id.tvPlaylist, 6);
        sViewsWithIds.put(R.id.llArtists, 7);
        sViewsWithIds.put(R.id.ivArtists, 8);
        sViewsWithIds.put(R.id.tvArtists, 9);
        sViewsWithIds.put(R.id.llAlbums, 10);
        sViewsWithIds.put(R.id.ivAlbums, 11);
        sViewsWithIds.put(R.id.tvAlbums, 12);
        sViewsWithIds.put(R.id.llCached, 13);
        sViewsWithIds.put(R.id.ivCached, 14);
        sViewsWithIds.put(R.id.tvCached, 15);
    }
    /**
     * The root container in slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen ids in slots 1 to 15 plus the root in slot 0 give the array size of 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMyMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent's parameter groups rather than the table order. For example,
        // the first icon argument (albums) reads slot 11, and the first container argument reads
        // slot 10. A wrong index still compiles when the two slots hold the same view type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 always holds the root found by mapBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that bind on that view later returns it.
        setRootTag(root);
        // Moves the flags from the initializer's all ones to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class sets, since there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has run.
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
        // A rebind resets the flags, from 1 to 0. The views stay as they are.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
