/*
 * Holds direct references to the twelve views of the search layout and provides static factories
 * that create instances, either by inflating R.layout.fragment_search or by attaching to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Because this class is abstract, the object returned is always a concrete
 * subclass, and that subclass passes each located view into the protected constructor. Callers
 * keep the object and read fields such as edSearch, tabLayout or viewPager directly. The fields
 * are final, so inflating again yields a new binding rather than updating an existing one.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.privotia.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final AVLoadingIndicatorView progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSeatchDesc;

  @NonNull
  public final TextView tvSeatchTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _root becomes what getRoot() returns, and _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass listens to.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CollapsingToolbarLayout collapseToolbar,
      CoordinatorLayout coordinator, View divider, EditText edSearch, LinearLayout llNoData,
      AVLoadingIndicatorView progressBar, TabLayout tabLayout, Toolbar toolbar,
      TextView tvSeatchDesc, TextView tvSeatchTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once and never reassigned. The @NonNull markers promise callers that
    // these views exist, so the subclass must supply a non-null view for every parameter.
    this.appbarLayout = appbarLayout;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.divider = divider;
    this.edSearch = edSearch;
    this.llNoData = llNoData;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvSeatchDesc = tvSeatchDesc;
    this.tvSeatchTitle = tvSeatchTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component from DataBindingUtil may be null, and the four-argument overload
    // accepts null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent at once. With false, parent only
    // supplies layout params, and the caller adds the root itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's own layout width and height attributes are not turned into
    // layout params until it is added to a container.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing hierarchy instead of inflating one. The cast narrows the
    // ViewDataBinding that bind returns for this layout id.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
