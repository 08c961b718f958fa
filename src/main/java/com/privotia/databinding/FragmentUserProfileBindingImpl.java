/*
 * Concrete binding for fragment_user_profile that finds its views by id and tracks whether a
 * rebind is pending. The constructor maps the root's views into a 14-slot array using
 * sViewsWithIds and hands the typed slots to the base class. It then clears the root's tag and
 * marks the binding dirty. There are no variables or observed fields, so the rebind step only
 * clears mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package com.privotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 to 13 are
   * the named views.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator, 1);
    sViewsWithIds.put(R.id.appbarLayout, 2);
    sViewsWithIds.put(R.id.collapseToolbar, 3);
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.blurring_view, 5);
    sViewsWithIds.put(R.id.ivArtist, 6);
    sViewsWithIds.put(R.id.tvName, 7);
    sViewsWithIds.put(R.id.tvFollowers, 8);
    sViewsWithIds.put(R.id.tvFollowing, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.tabLayout, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.viewPager, 13);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 14 must stay one more than the highest slot in sViewsWithIds, which is 13, or the
    // last view would not fit in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index must equal the slot given to that id in sViewsWithIds. For example, tvName
    // is slot 7 and tvFollowers is slot 8, and swapping them would compile but hand the wrong view
    // to each field.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.fivehundredpx.android.blur.BlurringView) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.view.View) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root layout after mapping. setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets one dirty bit; any nonzero value makes hasPendingBindings report true until
      // executeBindings runs.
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
    // Returns true for any id and stores nothing, since this class reads no variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, matching the local field count of 0 passed to the base constructor, so
    // no change can trigger a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no expressions are evaluated, so a rebind leaves every view as it
      // was.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
