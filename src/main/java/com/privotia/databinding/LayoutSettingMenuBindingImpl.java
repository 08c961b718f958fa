/*
 * Binds the settings menu: rows for notification, player, theme mode and logout, plus a theme
 * image and label. mapBindings fills a seven-slot array by the ids in sViewsWithIds. The
 * constructor hands it to the superclass fields, keeps the root LinearLayout and stores this
 * binding on the root. invalidateAll then marks the binding dirty. Since no variable or observed
 * field exists, executeBindings only clears the flag and does not set the theme icon or text.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class LayoutSettingMenuBindingImpl extends LayoutSettingMenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivTheme and tvTheme sit inside the theme row's order at slots 4 and 5, while llLogout
        // follows at slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNotification, 1);
        sViewsWithIds.put(R.id.llPlayer, 2);
        sViewsWithIds.put(R.id.llThemeMode, 3);
        sViewsWithIds.put(R.id.ivTheme, 4);
        sViewsWithIds.put(R.id.tvTheme, 5);
        sViewsWithIds.put(R.id.llLogout, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSettingMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and six mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSettingMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order starts with ivTheme (4), then logout (6), then rows 1, 2, 3 and finally
        // tvTheme (5).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it, so setRootTag can store this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding pending before requestRebind schedules executeBindings.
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
        // Any id yields true; the passed value is not used.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Ends the pending state; no view changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
