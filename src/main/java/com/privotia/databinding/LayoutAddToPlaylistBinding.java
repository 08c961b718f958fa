/*
 * Gives typed access to the views of layout_add_to_playlist, plus static factories that inflate
 * the layout or bind to an inflated root. Overloads without a component use DataBindingUtil's
 * default one. They forward to the overloads that call ViewDataBinding with
 * R.layout.layout_add_to_playlist. The constructor stores eight views supplied by a subclass in
 * parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class LayoutAddToPlaylistBinding extends ViewDataBinding {

  /**
   * llNewPlayist is a TextView and llNewPlaylist is a LinearLayout, and their names differ by one
   * letter, so each must be matched to its own type and position. The three TextView parameters
   * likewise depend on order alone.
   */
  protected LayoutAddToPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout llAlbum, LinearLayout llBack, TextView llNewPlayist,
      LinearLayout llNewPlaylist, RecyclerView rlPlayLists, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llAlbum = llAlbum;
    this.llBack = llBack;
    this.llNewPlayist = llNewPlayist;
    this.llNewPlaylist = llNewPlaylist;
    this.rlPlayLists = rlPlayLists;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public final ImageView image;

  public final LinearLayout llAlbum;

  public final LinearLayout llBack;

  public final TextView llNewPlayist;

  public final LinearLayout llNewPlaylist;

  public final RecyclerView rlPlayLists;

  public final TextView tvDesc;

  public final TextView tvTitle;

  /**
   * Inflates into parent, attaching the root only when attachToParent is true.
   */
  public static LayoutAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddToPlaylistBinding>inflateInternal(inflater, R.layout.layout_add_to_playlist, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static LayoutAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAddToPlaylistBinding>inflateInternal(inflater, R.layout.layout_add_to_playlist, null, false, component);
  }

  /**
   * Wraps a root already inflated from layout_add_to_playlist.
   */
  public static LayoutAddToPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddToPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type.
    return (LayoutAddToPlaylistBinding)bind(component, view, R.layout.layout_add_to_playlist);
  }
}
