/*
 * Binds the account layout. mapBindings gathers the LinearLayout root and nine id'd views into a
 * ten-slot array, and the private constructor hands them to the superclass in its parameter order.
 * The dirty-flag word, touched only under the instance lock, tells the framework whether a rebind
 * is pending.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: llLogin 1, llRegister 2, llNotification 3, llSettings 4, llThemeMode 5, ivTheme
        // 6, tvTheme 7, llRateUs 8, llLogout 9.
        sViewsWithIds.put(R.id.llLogin, 1);
        sViewsWithIds.put(R.id.llRegister, 2);
        sViewsWithIds.put(R.id.llNotification, 3);
        sViewsWithIds.put(R.id.llSettings, 4);
        sViewsWithIds.put(R.id.llThemeMode, 5);
        sViewsWithIds.put(R.id.ivTheme, 6);
        sViewsWithIds.put(R.id.tvTheme, 7);
        sViewsWithIds.put(R.id.llRateUs, 8);
        sViewsWithIds.put(R.id.llLogout, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 leaves room for the root at 0 and slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the superclass order, so ivTheme comes from slot 6 and
        // llLogout, the third argument, from slot 9.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // First set in the constructor, overwriting the all-ones initial value;
                // hasPendingBindings returns true until executeBindings clears it.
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
        // With no observable fields registered, no field change ever calls for a rebind.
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
