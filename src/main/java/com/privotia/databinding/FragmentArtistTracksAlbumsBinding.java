package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentArtistTracksAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerAdView;

  @NonNull
  public final AppCompatImageView ivGrid;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final LinearLayout llPopularTracks;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlAlbumTracks;

  @NonNull
  public final RecyclerView rlTracks;

  @NonNull
  public final TextView tvLessMore;

  protected FragmentArtistTracksAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerAdView, AppCompatImageView ivGrid, AppCompatImageView ivList,
      LinearLayout llPopularTracks, NestedScrollView mNestedScrollView, RecyclerView rlAlbumTracks,
      RecyclerView rlTracks, TextView tvLessMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdView = bannerAdView;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.llPopularTracks = llPopularTracks;
    this.mNestedScrollView = mNestedScrollView;
    this.rlAlbumTracks = rlAlbumTracks;
    this.rlTracks = rlTracks;
    this.tvLessMore = tvLessMore;
  }

  @NonNull
  public static FragmentArtistTracksAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistTracksAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistTracksAlbumsBinding>inflateInternal(inflater, R.layout.fragment_artist_tracks_albums, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArtistTracksAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistTracksAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistTracksAlbumsBinding>inflateInternal(inflater, R.layout.fragment_artist_tracks_albums, null, false, component);
  }

  public static FragmentArtistTracksAlbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistTracksAlbumsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArtistTracksAlbumsBinding)bind(component, view, R.layout.fragment_artist_tracks_albums);
  }
}
