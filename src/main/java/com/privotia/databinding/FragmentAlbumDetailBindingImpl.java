/*
 * Binds the album-detail layout, whose root is a NestedScrollView, to its generated base binding.
 * The public constructor has mapBindings collect the layout's views into a nine-slot array using
 * the id-to-slot table below. The private constructor then casts each slot and hands it to the
 * base class. No variables or observable fields are bound, so the dirty flag only records whether
 * a rebind is pending, and executeBindings changes no view.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;
import com.privotia.utils.CircleImageView;

public class FragmentAlbumDetailBindingImpl extends FragmentAlbumDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the layout
        // root, so the eight ids take slots 1 to 8. For example, the view with id llMore lands in
        // bindings[7] and reaches the base class cast to MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAlbum, 1);
        sViewsWithIds.put(R.id.tvAlbumName, 2);
        sViewsWithIds.put(R.id.ivArtist, 3);
        sViewsWithIds.put(R.id.tvArtistName, 4);
        sViewsWithIds.put(R.id.tvDetails, 5);
        sViewsWithIds.put(R.id.llPlay, 6);
        sViewsWithIds.put(R.id.llMore, 7);
        sViewsWithIds.put(R.id.rlTracks, 8);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentAlbumDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus the eight mapped ids. A smaller count would leave an
        // index such as bindings[8] out of range in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (CircleImageView) bindings[3]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[6]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // The root comes from slot 0 and is cast to NestedScrollView, so a layout with a different
        // root type fails here with a ClassCastException.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root under a keyed tag, so clearing the plain tag
        // just above does not detach the binding.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by now, because
        // initializers run once super(...) returns. This call overwrites it with 0x1 and schedules
        // the first rebind.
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
            // Clears the pending state under the same lock that invalidateAll uses. No view is
            // written, so the only effect of a rebind is that hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
