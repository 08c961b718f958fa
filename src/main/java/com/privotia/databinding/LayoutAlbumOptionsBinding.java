/*
 * Gives typed access to the nine views of layout_album_options, plus static factories to inflate
 * that layout or bind to an inflated root. Overloads without a component pass DataBindingUtil's
 * default one to the overloads that call ViewDataBinding with R.layout.layout_album_options. The
 * constructor only stores what a subclass passes in.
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

public abstract class LayoutAlbumOptionsBinding extends ViewDataBinding {

  /**
   * Seven TextView parameters follow one another, so only their order ties each view to its field.
   * A swap compiles without error.
   */
  protected LayoutAlbumOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout llAlbum, TextView tvAddToPlayList, TextView tvAddToQueue,
      TextView tvCopyTrack, TextView tvDesc, TextView tvSaveToMyMusic, TextView tvShare,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llAlbum = llAlbum;
    this.tvAddToPlayList = tvAddToPlayList;
    this.tvAddToQueue = tvAddToQueue;
    this.tvCopyTrack = tvCopyTrack;
    this.tvDesc = tvDesc;
    this.tvSaveToMyMusic = tvSaveToMyMusic;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  public final ImageView image;

  public final LinearLayout llAlbum;

  public final TextView tvAddToPlayList;

  public final TextView tvAddToQueue;

  public final TextView tvCopyTrack;

  public final TextView tvDesc;

  public final TextView tvSaveToMyMusic;

  public final TextView tvShare;

  public final TextView tvTitle;

  /**
   * Inflates into parent, attaching the root only when attachToParent is true.
   */
  public static LayoutAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutAlbumOptionsBinding>inflateInternal(inflater, R.layout.layout_album_options, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving placement to the caller.
   */
  public static LayoutAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAlbumOptionsBinding>inflateInternal(inflater, R.layout.layout_album_options, null, false, component);
  }

  /**
   * Wraps a root already inflated from layout_album_options.
   */
  public static LayoutAlbumOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlbumOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id yielding this binding type.
    return (LayoutAlbumOptionsBinding)bind(component, view, R.layout.layout_album_options);
  }
}
