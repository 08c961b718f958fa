/*
 * Holds typed references to the views of the delete-playlist layout: two buttons, a close icon, a
 * container and a title text. Each public factory ends in ViewDataBinding, through inflateInternal
 * for a new view tree or bind for an existing view, and always passes
 * R.layout.layout_delete_playlist. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overload that takes one.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;

public abstract class LayoutDeletePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RelativeLayout llAlbum;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass supplies the views it has already found, in this parameter order. Each view is
   * stored once, and the final fields never change after construction.
   */
  protected LayoutDeletePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnDelete, AppCompatImageView close,
      RelativeLayout llAlbum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.close = close;
    this.llAlbum = llAlbum;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates the layout under root and attaches it only when attachToRoot is true. If root is
   * null, nothing is attached.
   */
  @NonNull
  public static LayoutDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeletePlaylistBinding>inflateInternal(inflater, R.layout.layout_delete_playlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, because the overload below passes null and
   * false.
   */
  @NonNull
  public static LayoutDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeletePlaylistBinding>inflateInternal(inflater, R.layout.layout_delete_playlist, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout. The cast assumes the binding found for this
   * layout id is of this type.
   */
  public static LayoutDeletePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeletePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDeletePlaylistBinding)bind(component, view, R.layout.layout_delete_playlist);
  }
}
