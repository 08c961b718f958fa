/*
 * Binds the about layout. The public constructor has mapBindings collect the NestedScrollView root
 * and nine id'd views into a ten-slot array. The private constructor then casts them into the
 * superclass fields, tags the root and marks the binding dirty. Later rebinds only clear the dirty
 * flag.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: tvBio 1, then card and image pairs alternate, from card1 2 and image1 3
        // through card4 8 and image4 9.
        sViewsWithIds.put(R.id.tvBio, 1);
        sViewsWithIds.put(R.id.card1, 2);
        sViewsWithIds.put(R.id.image1, 3);
        sViewsWithIds.put(R.id.card2, 4);
        sViewsWithIds.put(R.id.image2, 5);
        sViewsWithIds.put(R.id.card3, 6);
        sViewsWithIds.put(R.id.image3, 7);
        sViewsWithIds.put(R.id.card4, 8);
        sViewsWithIds.put(R.id.image4, 9);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine mapped views at 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants all four cards, then all four images, then tvBio, so the cards come
        // from slots 2, 4, 6 and 8 and the images from 3, 5, 7 and 9.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (CardView) bindings[4]
            , (CardView) bindings[6]
            , (CardView) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty flags start as all ones from their initializer; this call from the
                // constructor sets them to 1 and asks for a rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
