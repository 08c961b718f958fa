/*
 * Gives typed, final references to the views of the activity_home layout, and static factories
 * that either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin calls ViewDataBinding with R.layout.activity_home, and the data binding library then builds
 * the concrete subclass, which fills every field through the protected constructor. The views
 * include a SlidingUpPanelLayout, a YouTubePlayerView, a RecyclerView, an AdView and a
 * BottomNavigationView. Fields are set once and never reassigned.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privotia.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final LinearLayout bannerAdsView;

  @NonNull
  public final LinearLayout coinsView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flAdPlaceHolder;

  @NonNull
  public final AppCompatImageView icDown;

  @NonNull
  public final AppCompatImageView icLike;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final AppCompatImageView icOptions;

  @NonNull
  public final AppCompatImageView icPlayPause;

  @NonNull
  public final AppCompatImageView icPlayerNext;

  @NonNull
  public final AppCompatImageView icPlayerPlayPause;

  @NonNull
  public final AppCompatImageView icPlayerPrev;

  @NonNull
  public final AppCompatImageView icPlayerRepeat;

  @NonNull
  public final AppCompatImageView icPlayerShuffle;

  @NonNull
  public final AppCompatImageView icPlaylist;

  @NonNull
  public final AppCompatImageView icPrev;

  @NonNull
  public final AppCompatImageView icUp;

  /**
   * Despite its name this is a ProgressBar, as is ivPlayerLoading below, so image-view methods
   * need a different field.
   */
  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final ProgressBar ivPlayerLoading;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llGetMoreCoins;

  @NonNull
  public final LinearLayout llMainPlayer;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPlayListView;

  @NonNull
  public final LinearLayout llPlayPause;

  /**
   * The only RelativeLayout among the ll-prefixed fields; casting it to LinearLayout would throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPlayer;

  @NonNull
  public final LinearLayout llPlayerExpanded;

  @NonNull
  public final LinearLayout llPlayerNext;

  @NonNull
  public final LinearLayout llPlayerPlayPause;

  @NonNull
  public final LinearLayout llPlayerPrev;

  @NonNull
  public final LinearLayout llPlayerRepeat;

  @NonNull
  public final LinearLayout llPlayerShuffle;

  @NonNull
  public final LinearLayout llPlayerView;

  @NonNull
  public final LinearLayout llPlaylist;

  @NonNull
  public final LinearLayout llPrev;

  @NonNull
  public final LinearLayout llUp;

  @NonNull
  public final FrameLayout navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final AppCompatSeekBar playerSeekbar;

  @NonNull
  public final RecyclerView rlTracks;

  /**
   * A ProgressBar, not a SeekBar, so it has no seek listener; the draggable bar is playerSeekbar
   * above.
   */
  @NonNull
  public final ProgressBar seekbar;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvPlayerSongSingers;

  @NonNull
  public final TextView tvPlayerSongTitle;

  @NonNull
  public final TextView tvSongSingers;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvUserCoinsBottom;

  @NonNull
  public final YouTubePlayerView youtubeLayout;

  /**
   * Arguments are positional, and many share a type: 18 are LinearLayout and 13 are
   * AppCompatImageView. Swapping two of them still compiles but wires the wrong view to a field,
   * so the subclass call must keep exactly this order.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView bannerAd, LinearLayout bannerAdsView, LinearLayout coinsView, View divider,
      FrameLayout flAdPlaceHolder, AppCompatImageView icDown, AppCompatImageView icLike,
      AppCompatImageView icNext, AppCompatImageView icOptions, AppCompatImageView icPlayPause,
      AppCompatImageView icPlayerNext, AppCompatImageView icPlayerPlayPause,
      AppCompatImageView icPlayerPrev, AppCompatImageView icPlayerRepeat,
      AppCompatImageView icPlayerShuffle, AppCompatImageView icPlaylist, AppCompatImageView icPrev,
      AppCompatImageView icUp, ProgressBar ivLoading, ProgressBar ivPlayerLoading,
      LinearLayout llDown, LinearLayout llGetMoreCoins, LinearLayout llMainPlayer,
      LinearLayout llNext, LinearLayout llPlayListView, LinearLayout llPlayPause,
      RelativeLayout llPlayer, LinearLayout llPlayerExpanded, LinearLayout llPlayerNext,
      LinearLayout llPlayerPlayPause, LinearLayout llPlayerPrev, LinearLayout llPlayerRepeat,
      LinearLayout llPlayerShuffle, LinearLayout llPlayerView, LinearLayout llPlaylist,
      LinearLayout llPrev, LinearLayout llUp, FrameLayout navHostFragment,
      BottomNavigationView navView, AppCompatSeekBar playerSeekbar, RecyclerView rlTracks,
      ProgressBar seekbar, SlidingUpPanelLayout slidingLayout, TextView tvDuration,
      TextView tvDurationTotal, TextView tvPlayerSongSingers, TextView tvPlayerSongTitle,
      TextView tvSongSingers, TextView tvSongTitle, TextView tvUserCoinsBottom,
      YouTubePlayerView youtubeLayout) {
    // The local field count goes to ViewDataBinding, which sizes its observable tracking from it;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field takes the argument with the same name, and no null check is made here, so
    // the @NonNull promise rests on the values the subclass passes.
    this.bannerAd = bannerAd;
    this.bannerAdsView = bannerAdsView;
    this.coinsView = coinsView;
    this.divider = divider;
    this.flAdPlaceHolder = flAdPlaceHolder;
    this.icDown = icDown;
    this.icLike = icLike;
    this.icNext = icNext;
    this.icOptions = icOptions;
    this.icPlayPause = icPlayPause;
    this.icPlayerNext = icPlayerNext;
    this.icPlayerPlayPause = icPlayerPlayPause;
    this.icPlayerPrev = icPlayerPrev;
    this.icPlayerRepeat = icPlayerRepeat;
    this.icPlayerShuffle = icPlayerShuffle;
    this.icPlaylist = icPlaylist;
    this.icPrev = icPrev;
    this.icUp = icUp;
    this.ivLoading = ivLoading;
    this.ivPlayerLoading = ivPlayerLoading;
    this.llDown = llDown;
    this.llGetMoreCoins = llGetMoreCoins;
    this.llMainPlayer = llMainPlayer;
    this.llNext = llNext;
    this.llPlayListView = llPlayListView;
    this.llPlayPause = llPlayPause;
    this.llPlayer = llPlayer;
    this.llPlayerExpanded = llPlayerExpanded;
    this.llPlayerNext = llPlayerNext;
    this.llPlayerPlayPause = llPlayerPlayPause;
    this.llPlayerPrev = llPlayerPrev;
    this.llPlayerRepeat = llPlayerRepeat;
    this.llPlayerShuffle = llPlayerShuffle;
    this.llPlayerView = llPlayerView;
    this.llPlaylist = llPlaylist;
    this.llPrev = llPrev;
    this.llUp = llUp;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.playerSeekbar = playerSeekbar;
    this.rlTracks = rlTracks;
    this.seekbar = seekbar;
    this.slidingLayout = slidingLayout;
    this.tvDuration = tvDuration;
    this.tvDurationTotal = tvDurationTotal;
    this.tvPlayerSongSingers = tvPlayerSongSingers;
    this.tvPlayerSongTitle = tvPlayerSongTitle;
    this.tvSongSingers = tvSongSingers;
    this.tvSongTitle = tvSongTitle;
    this.tvUserCoinsBottom = tvUserCoinsBottom;
    this.youtubeLayout = youtubeLayout;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the deprecated four-argument
    // overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is only used as
    // the parent for inflation and nothing is attached.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is detached and gets no layout parameters from a
    // parent; the caller must attach the root itself, for example through setContentView.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds an existing view with the default component, so the view is not inflated a second
    // time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast assumes
    // the view is the root of activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
