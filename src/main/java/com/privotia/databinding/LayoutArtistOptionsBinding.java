/*
 * Gives typed access to the seven views of layout_artist_options, plus static factories that
 * inflate the layout or bind to an inflated root. Each overload without a component uses
 * DataBindingUtil's default one and forwards to an overload that calls ViewDataBinding with
 * R.layout.layout_artist_options. The constructor only stores the views passed in by a subclass.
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

public abstract class LayoutArtistOptionsBinding extends ViewDataBinding {

  /**
   * Five TextView parameters sit together, so a swapped pair compiles but assigns the wrong view.
   */
  protected LayoutArtistOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout llAlbum, TextView tvCopyTrack, TextView tvGoToRadio,
      TextView tvSaveToMyMusic, TextView tvShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llAlbum = llAlbum;
    this.tvCopyTrack = tvCopyTrack;
    this.tvGoToRadio = tvGoToRadio;
    this.tvSaveToMyMusic = tvSaveToMyMusic;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  public final ImageView image;

  public final LinearLayout llAlbum;

  public final TextView tvCopyTrack;

  public final TextView tvGoToRadio;

  public final TextView tvSaveToMyMusic;

  public final TextView tvShare;

  public final TextView tvTitle;

  /**
   * Inflates into parent, attaching the root only when attachToParent is true.
   */
  public static LayoutArtistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArtistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutArtistOptionsBinding>inflateInternal(inflater, R.layout.layout_artist_options, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static LayoutArtistOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArtistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutArtistOptionsBinding>inflateInternal(inflater, R.layout.layout_artist_options, null, false, component);
  }

  /**
   * Wraps a root already inflated from layout_artist_options.
   */
  public static LayoutArtistOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArtistOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id yields this binding type.
    return (LayoutArtistOptionsBinding)bind(component, view, R.layout.layout_artist_options);
  }
}
