/*
 * Holds typed references to the track options layout views: an artwork image, a container, title
 * and description texts, and eight action rows such as add to queue, add to playlist, cache video,
 * show lyrics and share. Instances come from the static inflate and bind methods. Each default
 * overload fills in DataBindingUtil.getDefaultComponent() and calls its deprecated sibling, which
 * passes R.layout.layout_track_options to ViewDataBinding. The concrete subclass finds the views
 * and passes them to the protected constructor.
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

public abstract class LayoutTrackOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final TextView tvAddToPlayList;

  @NonNull
  public final TextView tvAddToQueue;

  @NonNull
  public final TextView tvCacheVideo;

  @NonNull
  public final TextView tvCopyTrack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoToRadio;

  @NonNull
  public final TextView tvSaveToMyMusic;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShowLyrics;

  @NonNull
  public final TextView tvTitle;

  /**
   * The twelve views must arrive in exactly this order, because the subclass passes them by
   * position. Swapping two TextView arguments would still compile but would point the fields at
   * the wrong rows.
   */
  protected LayoutTrackOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout llAlbum, TextView tvAddToPlayList, TextView tvAddToQueue,
      TextView tvCacheVideo, TextView tvCopyTrack, TextView tvDesc, TextView tvGoToRadio,
      TextView tvSaveToMyMusic, TextView tvShare, TextView tvShowLyrics, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llAlbum = llAlbum;
    this.tvAddToPlayList = tvAddToPlayList;
    this.tvAddToQueue = tvAddToQueue;
    this.tvCacheVideo = tvCacheVideo;
    this.tvCopyTrack = tvCopyTrack;
    this.tvDesc = tvDesc;
    this.tvGoToRadio = tvGoToRadio;
    this.tvSaveToMyMusic = tvSaveToMyMusic;
    this.tvShare = tvShare;
    this.tvShowLyrics = tvShowLyrics;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTrackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout resource with the given component. root only receives the tree when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static LayoutTrackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTrackOptionsBinding>inflateInternal(inflater, R.layout.layout_track_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTrackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the returned root is detached and has no parent-derived
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static LayoutTrackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTrackOptionsBinding>inflateInternal(inflater, R.layout.layout_track_options, null, false, component);
  }

  /**
   * Binds an existing view with the default component and delegates to the overload below.
   */
  public static LayoutTrackOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class resolves the binding for this layout id, and the cast narrows it to this type.
   */
  @Deprecated
  public static LayoutTrackOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTrackOptionsBinding)bind(component, view, R.layout.layout_track_options);
  }
}
