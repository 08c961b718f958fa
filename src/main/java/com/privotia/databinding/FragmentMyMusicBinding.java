/*
 * Holds direct references to fifteen views of the fragment_my_music layout. They form five rows
 * (albums, artists, cached, playlist and songs), and each row has a container, an icon and a
 * label. A subclass collects the views and passes them to the protected constructor, which only
 * stores them. The static bind methods return the binding attached to a view inflated from that
 * layout.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public abstract class FragmentMyMusicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlbums;

  @NonNull
  public final AppCompatImageView ivArtists;

  @NonNull
  public final AppCompatImageView ivCached;

  @NonNull
  public final AppCompatImageView ivPlaylist;

  @NonNull
  public final AppCompatImageView ivSongs;

  @NonNull
  public final LinearLayout llAlbums;

  @NonNull
  public final LinearLayout llArtists;

  @NonNull
  public final LinearLayout llCached;

  @NonNull
  public final LinearLayout llPlaylist;

  @NonNull
  public final LinearLayout llSongs;

  @NonNull
  public final TextView tvAlbums;

  @NonNull
  public final TextView tvArtists;

  @NonNull
  public final TextView tvCached;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final TextView tvSongs;

  /**
   * The parameters come in three groups of five: the icons, then the row containers, then the
   * labels. Each group is in the same row order, albums through songs. The subclass must pass its
   * slots in exactly this order, because all the views in a group share one type.
   */
  protected FragmentMyMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAlbums, AppCompatImageView ivArtists, AppCompatImageView ivCached,
      AppCompatImageView ivPlaylist, AppCompatImageView ivSongs, LinearLayout llAlbums,
      LinearLayout llArtists, LinearLayout llCached, LinearLayout llPlaylist, LinearLayout llSongs,
      TextView tvAlbums, TextView tvArtists, TextView tvCached, TextView tvPlaylist,
      TextView tvSongs) {
    // The view fields are non-null by annotation, but the constructor stores each argument without
    // checking it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbums = ivAlbums;
    this.ivArtists = ivArtists;
    this.ivCached = ivCached;
    this.ivPlaylist = ivPlaylist;
    this.ivSongs = ivSongs;
    this.llAlbums = llAlbums;
    this.llArtists = llArtists;
    this.llCached = llCached;
    this.llPlaylist = llPlaylist;
    this.llSongs = llSongs;
    this.tvAlbums = tvAlbums;
    this.tvArtists = tvArtists;
    this.tvCached = tvCached;
    this.tvPlaylist = tvPlaylist;
    this.tvSongs = tvSongs;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app registered one.
   */
  public static FragmentMyMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_my_music for the cast to hold.
    return (FragmentMyMusicBinding)bind(component, view, R.layout.fragment_my_music);
  }
}
