/*
 * Holds typed references to the views of the fragment_user_profile layout and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. That overload resolves R.layout.fragment_user_profile through ViewDataBinding's
 * inflateInternal or bind. The constructor only stores the thirteen views it is given, so a
 * subclass must find them and pass them in the declared order.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fivehundredpx.android.blur.BlurringView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.privotia.R;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores each view.
   * Argument order matters because several parameters share a type, such as the three
   * AppCompatTextView ones, and a swapped pair would still compile.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, BlurringView blurringView,
      CollapsingToolbarLayout collapseToolbar, CoordinatorLayout coordinator, View divider,
      AppCompatImageView image, AppCompatImageView ivArtist, TabLayout tabLayout, Toolbar toolbar,
      AppCompatTextView tvFollowers, AppCompatTextView tvFollowing, AppCompatTextView tvName,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.blurringView = blurringView;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.divider = divider;
    this.image = image;
    this.ivArtist = ivArtist;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  public final AppBarLayout appbarLayout;

  public final BlurringView blurringView;

  public final CollapsingToolbarLayout collapseToolbar;

  public final CoordinatorLayout coordinator;

  public final View divider;

  public final AppCompatImageView image;

  public final AppCompatImageView ivArtist;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final AppCompatTextView tvFollowers;

  public final AppCompatTextView tvFollowing;

  public final AppCompatTextView tvName;

  public final ViewPager2 viewPager;

  /**
   * Inflates with the default component. Parent supplies layout parameters, and the root is added
   * to it only when attachToParent is true.
   */
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the root themselves.
   */
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_user_profile instead of inflating a new one.
   */
  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.fragment_user_profile yielding this binding type.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
