/*
 * Turns an inflated walkthrough layout into its binding. mapBindings fills an eight-slot array
 * with the LinearLayout root and the seven id'd views, and the private constructor casts each slot
 * into its superclass field. A dirty-flag word, read and written under the instance lock, tracks
 * whether the framework still owes a rebind.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;

public class ActivityWalkThroughBindingImpl extends ActivityWalkThroughBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table: viewPager 1, dots 2 to 6 in order, enterHome 7, leaving slot 0
        // for the root.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.ivDot1, 2);
        sViewsWithIds.put(R.id.ivDot2, 3);
        sViewsWithIds.put(R.id.ivDot3, 4);
        sViewsWithIds.put(R.id.ivDot4, 5);
        sViewsWithIds.put(R.id.ivDot5, 6);
        sViewsWithIds.put(R.id.enterHome, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWalkThroughBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the top slot, 7, so every indexed read below stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWalkThroughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to fit the superclass's parameter list: enterHome comes first
        // from slot 7, and viewPager comes last from slot 1.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (ViewPager2) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all bits, narrowing the flags to 1 and
        // requesting the first rebind.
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
            // Nothing is bound by expression, so this step only clears the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
