/*
 * Exposes the views of the playlist options layout as final fields: an image, a container and
 * seven text views, including edit, delete, share and make-private. Callers get an instance only
 * through the inflate or bind factories. Each default-component overload forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). That twin then asks ViewDataBinding
 * to inflate or bind R.layout.layout_playlist_option.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public abstract class LayoutPlaylistOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final TextView tvCopyTrack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMakePrivate;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the subclass call. _localFieldCount goes to the base class
   * unchanged, and the nine views are assigned one to one.
   */
  protected LayoutPlaylistOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout llAlbum, TextView tvCopyTrack, TextView tvDelete,
      TextView tvDesc, TextView tvEdit, TextView tvMakePrivate, TextView tvShare,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llAlbum = llAlbum;
    this.tvCopyTrack = tvCopyTrack;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvMakePrivate = tvMakePrivate;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPlaylistOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the tree from the layout resource. When attachToRoot is false, the result is returned
   * unattached, and a non-null root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static LayoutPlaylistOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaylistOptionBinding>inflateInternal(inflater, R.layout.layout_playlist_option, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaylistOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaylistOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so inflation gives the root view no parent layout
    // parameters.
    return ViewDataBinding.<LayoutPlaylistOptionBinding>inflateInternal(inflater, R.layout.layout_playlist_option, null, false, component);
  }

  public static LayoutPlaylistOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaylistOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an existing view through the base class and narrows it to this type.
    // This needs the view to have been inflated from this layout.
    return (LayoutPlaylistOptionBinding)bind(component, view, R.layout.layout_playlist_option);
  }
}
