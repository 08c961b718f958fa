/*
 * Gives direct access to three views of the tracks layout: a LinearLayout, a NestedScrollView and
 * a RecyclerView. Static factories either inflate R.layout.fragment_tracks or bind to a view
 * already inflated from it. All factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Since the class is abstract, the returned object is a subclass that passes
 * those views into the protected constructor.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentTracksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPopularTracks;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlTracks;

  /**
   * _root becomes the value of getRoot(), and _localFieldCount goes to ViewDataBinding untouched.
   */
  protected FragmentTracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPopularTracks, NestedScrollView mNestedScrollView, RecyclerView rlTracks) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once in final fields, so a later inflate produces a separate binding.
    this.llPopularTracks = llPopularTracks;
    this.mNestedScrollView = mNestedScrollView;
    this.rlTracks = rlTracks;
  }

  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, possibly null, to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tracks, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. False only borrows parent's layout params and
    // leaves the root for the caller to add.
    return ViewDataBinding.<FragmentTracksBinding>inflateInternal(inflater, R.layout.fragment_tracks, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so inflation uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tracks, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, and without a parent its layout size attributes are not
    // applied as layout params.
    return ViewDataBinding.<FragmentTracksBinding>inflateInternal(inflater, R.layout.fragment_tracks, null, false, component);
  }

  public static FragmentTracksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTracksBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing hierarchy. The cast narrows the ViewDataBinding that bind returns
    // for this layout id.
    return (FragmentTracksBinding)bind(component, view, R.layout.fragment_tracks);
  }
}
