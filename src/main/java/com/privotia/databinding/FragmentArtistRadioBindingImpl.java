/*
 * Binds the artist-radio layout to its generated base binding. The public constructor has
 * mapBindings gather the root and four id'd views into a five-slot array. The private constructor
 * casts each slot to its widget type, including the custom CircleImageView, before passing it to
 * the base class. The synchronized dirty flag is the only state a rebind touches.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;
import com.privotia.utils.CircleImageView;

public class FragmentArtistRadioBindingImpl extends FragmentArtistRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. For example, ivArtist maps to 1, so
        // bindings[1] must be a CircleImageView or the cast below fails.
        sViewsWithIds.put(R.id.ivArtist, 1);
        sViewsWithIds.put(R.id.tvArtist, 2);
        sViewsWithIds.put(R.id.llPlay, 3);
        sViewsWithIds.put(R.id.rlTracks, 4);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentArtistRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four mapped ids. The highest index read, bindings[4],
        // depends on this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentArtistRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. This is why
        // bindings[3] (llPlay, a MaterialButton) comes before bindings[4] (rlTracks) and
        // bindings[2] comes last.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // Keeps the NestedScrollView root privately. The cast fails if the layout's root is of any
        // other type.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones before this constructor body runs.
        // This call narrows it to 0x1 and requests the first rebind.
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
            // Reads the flag under the object lock so a concurrent invalidateAll or
            // executeBindings cannot be half-seen. The result is true from an invalidate until the
            // next rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true whatever the id, and keeps no reference to the passed object.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Rebinding only zeroes the flag; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
