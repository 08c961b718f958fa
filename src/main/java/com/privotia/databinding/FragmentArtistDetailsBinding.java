/*
 * Gives typed access to the artist details screen's eleven views with ids. These include a
 * collapsing app bar with the artist image and two buttons, a toolbar, a TabLayout, a divider and
 * a ViewPager2. Instances come from inflating R.layout.fragment_artist_details or from binding an
 * inflated tree. ViewDataBinding's helpers then return the concrete binding chosen by layout id.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.privotia.R;
import com.privotia.utils.CircleImageView;

public abstract class FragmentArtistDetailsBinding extends ViewDataBinding {
  /**
   * appbarLayout, collapseToolbar and coordinator are exposed separately, so code can reach each
   * level of the scrolling header without walking the tree.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * divider is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivArtist;

  /**
   * llMore and llPlay are MaterialButton instances, whatever their prefix suggests.
   */
  @NonNull
  public final MaterialButton llMore;

  @NonNull
  public final MaterialButton llPlay;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvArtist;

  /**
   * viewPager and tabLayout are only exposed here. Linking them and giving the pager an adapter is
   * left to the holder of the binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order is alphabetical by field. FragmentArtistDetailsBindingImpl maps its slots
   * onto it, for example slot 2 to appbarLayout and slot 11 to viewPager.
   */
  protected FragmentArtistDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CollapsingToolbarLayout collapseToolbar,
      CoordinatorLayout coordinator, View divider, CircleImageView ivArtist, MaterialButton llMore,
      MaterialButton llPlay, TabLayout tabLayout, Toolbar toolbar, AppCompatTextView tvArtist,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.divider = divider;
    this.ivArtist = ivArtist;
    this.llMore = llMore;
    this.llPlay = llPlay;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvArtist = tvArtist;
    this.viewPager = viewPager;
  }

  /**
   * root supplies layout parameters, and attachToRoot true also attaches the tree. A null root
   * makes the flag irrelevant.
   */
  @NonNull
  public static FragmentArtistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentArtistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_artist_details through the library, which returns the binding for that
    // layout id.
    return ViewDataBinding.<FragmentArtistDetailsBinding>inflateInternal(inflater, R.layout.fragment_artist_details, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent layout parameters.
   */
  @NonNull
  public static FragmentArtistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentArtistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistDetailsBinding>inflateInternal(inflater, R.layout.fragment_artist_details, null, false, component);
  }

  /**
   * Takes a view tree already inflated from fragment_artist_details. The root's tag tells the
   * library which binding class to build.
   */
  public static FragmentArtistDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentArtistDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding the base bind returns.
    return (FragmentArtistDetailsBinding)bind(component, view, R.layout.fragment_artist_details);
  }
}
