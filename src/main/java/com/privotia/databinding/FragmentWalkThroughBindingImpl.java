/*
 * Binds the walkthrough screen, a FrameLayout root holding five slide layouts, their images, two
 * logos and a policy text view. mapBindings places these views in a twelve-slot array by the ids
 * in sViewsWithIds. The constructor hands the array to the superclass fields, keeps the root from
 * slot 0, stores this binding on the root and raises the dirty flag. There are no variables or
 * observed fields, so executeBindings only clears the flag.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentWalkThroughBindingImpl extends FragmentWalkThroughBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 alternate between slide layouts and their images. slide1 is slot 1 with
        // applogo at slot 2, up to slide5 at slot 9 with walkapplogo at slot 10; txtPolicy is slot
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slide1, 1);
        sViewsWithIds.put(R.id.applogo, 2);
        sViewsWithIds.put(R.id.slide2, 3);
        sViewsWithIds.put(R.id.screen1, 4);
        sViewsWithIds.put(R.id.slide3, 5);
        sViewsWithIds.put(R.id.screen2, 6);
        sViewsWithIds.put(R.id.slide4, 7);
        sViewsWithIds.put(R.id.screen3, 8);
        sViewsWithIds.put(R.id.slide5, 9);
        sViewsWithIds.put(R.id.walkapplogo, 10);
        sViewsWithIds.put(R.id.txtPolicy, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWalkThroughBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = the root at slot 0 plus the eleven mapped slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWalkThroughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts is the superclass's parameter order. The four images in slots 2,
        // 4, 6 and 8 come first, then the slides in slots 1, 3, 5, 7 and 9, then slot 11 and
        // finally slot 10. Matching slots to positions by index would misassign the fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag mapBindings read from the root is cleared so setRootTag can store this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is ever used as a flag; any nonzero value counts as a pending rebind.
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
        // Every id returns true and the value is discarded; nothing here holds a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated; the reset just ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
