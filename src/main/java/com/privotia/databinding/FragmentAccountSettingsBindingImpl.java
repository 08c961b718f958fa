/*
 * Builds the account settings binding from an inflated view tree. A static table gives each view
 * that has an id a numbered slot, and mapBindings fills an array with those slots while walking
 * the tree. The constructor then casts each slot into the matching parent field. executeBindings
 * writes nothing to any view, so the dirty flag only records that a rebind was requested. Every
 * read and write of mDirtyFlags holds the lock on this instance, because invalidation and
 * execution may run on different threads.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;
import com.privotia.utils.CircleImageView;

public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding  {

    /**
     * Null because no included layouts are mapped, so mapBindings resolves only plain views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 17. Slot 0 is left for the root view, which mapBindings places
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.ivSettings, 2);
        sViewsWithIds.put(R.id.edFirstName, 3);
        sViewsWithIds.put(R.id.edLastName, 4);
        sViewsWithIds.put(R.id.ivProfile, 5);
        sViewsWithIds.put(R.id.btnUploadImage, 6);
        sViewsWithIds.put(R.id.btnRemoveImage, 7);
        sViewsWithIds.put(R.id.btnSaveChanges, 8);
        sViewsWithIds.put(R.id.edCurrentPassword, 9);
        sViewsWithIds.put(R.id.edNewPassword, 10);
        sViewsWithIds.put(R.id.edConfirmPassword, 11);
        sViewsWithIds.put(R.id.btnUpdatePassword, 12);
        sViewsWithIds.put(R.id.tvLanguage, 13);
        sViewsWithIds.put(R.id.tvCountry, 14);
        sViewsWithIds.put(R.id.tvTimezone, 15);
        sViewsWithIds.put(R.id.btnUpdatePreference, 16);
        sViewsWithIds.put(R.id.llLogout, 17);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentAccountSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root plus the seventeen ids in sViewsWithIds. A smaller size
        // would leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not the slot numbers. For example, the
        // first argument is slot 7 (btnRemoveImage) and the fourth is slot 16
        // (btnUpdatePreference).
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[6]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[10]
            , (CircleImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            );
        // Slot 0 is the root, typed here as NestedScrollView, so the layout's top element must be
        // that class or this cast throws.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, which is enough for
                // hasPendingBindings to report work. requestRebind then schedules executeBindings.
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
        // Ignores variableId and the value, and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings returns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
