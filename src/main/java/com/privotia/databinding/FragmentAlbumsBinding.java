/*
 * Gives typed access to three views of the albums layout: a LinearLayout section, the album
 * RecyclerView and a title TextView. Instances come from inflating R.layout.fragment_albums or
 * from binding a tree already built from it. The library's helpers supply the concrete binding for
 * that layout id, and the overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPopularAlbums;

  @NonNull
  public final RecyclerView rlAlbums;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored once in a final field. The subclass must pass them in this order and
   * non-null.
   */
  protected FragmentAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPopularAlbums, RecyclerView rlAlbums, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPopularAlbums = llPopularAlbums;
    this.rlAlbums = rlAlbums;
    this.tvTitle = tvTitle;
  }

  /**
   * root gives layout parameters, and attachToRoot true also attaches the tree to it. With a null
   * root the flag has no effect.
   */
  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation of fragment_albums to the library and types the result through the
    // explicit type argument.
    return ViewDataBinding.<FragmentAlbumsBinding>inflateInternal(inflater, R.layout.fragment_albums, root, attachToRoot, component);
  }

  /**
   * Leaves the tree detached, with no parent layout parameters.
   */
  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumsBinding>inflateInternal(inflater, R.layout.fragment_albums, null, false, component);
  }

  /**
   * Only for a view tree built from fragment_albums, because the library chooses the binding class
   * from the root's tag.
   */
  public static FragmentAlbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAlbumsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding the base bind returns.
    return (FragmentAlbumsBinding)bind(component, view, R.layout.fragment_albums);
  }
}
