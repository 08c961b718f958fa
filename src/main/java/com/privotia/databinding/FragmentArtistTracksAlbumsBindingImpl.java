/*
 * Binds the artist tracks-and-albums layout to the abstract binding above. The public constructor
 * has mapBindings place the root and seven id'd views into an eight-slot array. The private
 * constructor casts each slot in the parameter order the base constructor expects. Unlike bindings
 * that keep a private root, this one exposes the NestedScrollView root through the base field
 * mNestedScrollView. The dirty flag only tracks whether a no-op rebind is pending.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public class FragmentArtistTracksAlbumsBindingImpl extends FragmentArtistTracksAlbumsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids take slots 1 to 7. For example, R.id.bannerAdView maps to 4,
        // and bindings[4] becomes the bannerAdView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPopularTracks, 1);
        sViewsWithIds.put(R.id.rlTracks, 2);
        sViewsWithIds.put(R.id.tvLessMore, 3);
        sViewsWithIds.put(R.id.bannerAdView, 4);
        sViewsWithIds.put(R.id.ivList, 5);
        sViewsWithIds.put(R.id.ivGrid, 6);
        sViewsWithIds.put(R.id.rlAlbumTracks, 7);
    }

    public FragmentArtistTracksAlbumsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots equal the root plus seven ids. bindings[7], the highest index read below,
        // needs all of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentArtistTracksAlbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters. Traced through: bannerAdView gets [4],
        // ivGrid [6], ivList [5], llPopularTracks [1], mNestedScrollView gets the root [0],
        // rlAlbumTracks [7], rlTracks [2] and tvLessMore [3].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        // The root is reached through the field the base constructor just assigned, so this line
        // must come after super(...).
        this.mNestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, replacing the all-ones value from the field initializer.
                // requestRebind then schedules the pending bindings for a later frame.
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
        // Accepts any variable id and ignores the value, returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole rebind. After it, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
