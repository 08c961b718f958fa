/*
 * Builds the concrete binding for activity_user_auth by mapping the inflated tree into a 14-slot
 * array, using a static table from view ids to slots. It then passes fixed slots to the parent
 * constructor in its positional order. Slot 0 holds the root NestedScrollView. There are no
 * variables or observed fields, so executeBindings only clears the dirty flag that invalidateAll
 * set in the constructor.
 */
package com.privotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privotia.R;

public class ActivityUserAuthBindingImpl extends ActivityUserAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slot indices; slot 0 is kept for the root, so 13 ids
        // use slots 1 to 13.
        sViewsWithIds.put(R.id.llLogin, 1);
        sViewsWithIds.put(R.id.tvCreateAccount, 2);
        sViewsWithIds.put(R.id.tvForgotText, 3);
        sViewsWithIds.put(R.id.edEmail, 4);
        sViewsWithIds.put(R.id.llPassword, 5);
        sViewsWithIds.put(R.id.tvForgotPassword, 6);
        sViewsWithIds.put(R.id.edPassword, 7);
        sViewsWithIds.put(R.id.cbRemember, 8);
        sViewsWithIds.put(R.id.llConfirmPassword, 9);
        sViewsWithIds.put(R.id.edConfirmPassword, 10);
        sViewsWithIds.put(R.id.btnSubmit, 11);
        sViewsWithIds.put(R.id.llSignIn, 12);
        sViewsWithIds.put(R.id.llRegister, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityUserAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 mapped ids; adding an id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table for that field's id. For example, btnSubmit comes first,
        // and R.id.btnSubmit maps to 11, so the code passes bindings[11].
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view, a NestedScrollView; the cast fails if the root changes type.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the instance lock, invalidateAll sets the flag to 1, and executeBindings
                // below resets it to 0, which ends hasPendingBindings.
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
