/*
 * Holds the ten views of the search-details layout, among them three RecyclerViews and the
 * NestedScrollView around them. Static factories either inflate R.layout.fragment_search_details
 * or bind to a view already inflated from it. All factories reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The class is abstract, so what they return is a subclass instance whose
 * constructor passes the located views into the fields here.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentSearchDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout llAlbums;

  @NonNull
  public final RelativeLayout llArtists;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlAlbums;

  @NonNull
  public final RecyclerView rlArtists;

  @NonNull
  public final RecyclerView rlTracks;

  @NonNull
  public final TextView tvSeeAlbums;

  @NonNull
  public final TextView tvSeeArtists;

  /**
   * Views arrive in alphabetical parameter order, and _localFieldCount goes straight to
   * ViewDataBinding along with the root and the component.
   */
  protected FragmentSearchDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, RelativeLayout llAlbums,
      RelativeLayout llArtists, NestedScrollView mNestedScrollView, RecyclerView rlAlbums,
      RecyclerView rlArtists, RecyclerView rlTracks, TextView tvSeeAlbums, TextView tvSeeArtists) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once, so re-inflating gives a new binding and leaves this one pointing at the old
    // views.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llAlbums = llAlbums;
    this.llArtists = llArtists;
    this.mNestedScrollView = mNestedScrollView;
    this.rlAlbums = rlAlbums;
    this.rlArtists = rlArtists;
    this.rlTracks = rlTracks;
    this.tvSeeAlbums = tvSeeAlbums;
    this.tvSeeArtists = tvSeeArtists;
  }

  @NonNull
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, possibly null, on to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_details, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent only lends its layout params, and the returned root stays
    // detached until the caller adds it.
    return ViewDataBinding.<FragmentSearchDetailsBinding>inflateInternal(inflater, R.layout.fragment_search_details, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so inflation happens with no parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned detached and its layout size attributes are not
    // applied as layout params.
    return ViewDataBinding.<FragmentSearchDetailsBinding>inflateInternal(inflater, R.layout.fragment_search_details, null, false, component);
  }

  public static FragmentSearchDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSearchDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated hierarchy. The cast narrows the result of ViewDataBinding.bind
    // for this layout id.
    return (FragmentSearchDetailsBinding)bind(component, view, R.layout.fragment_search_details);
  }
}
