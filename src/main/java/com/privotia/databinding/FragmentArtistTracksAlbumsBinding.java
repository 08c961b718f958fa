/*
 * Holds the views of the artist tracks-and-albums layout as public final fields and offers static
 * bind methods for an already inflated view. A concrete subclass finds the views and passes them
 * to the protected constructor, which assigns each field once. The two bind overloads end in the
 * base class's bind with this layout's resource id, and they cast the result to this type.
 */
package com.privotia.databinding;

import android.view.View;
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

  /**
   * View parameters come in field-name order, not layout order. A subclass must pass each view in
   * exactly this position, or fields end up pointing at the wrong views.
   */
  protected FragmentArtistTracksAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerAdView, AppCompatImageView ivGrid, AppCompatImageView ivList,
      LinearLayout llPopularTracks, NestedScrollView mNestedScrollView, RecyclerView rlAlbumTracks,
      RecyclerView rlTracks, TextView tvLessMore) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // shown passes 0.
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

  public static FragmentArtistTracksAlbumsBinding bind(@NonNull View view) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistTracksAlbumsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource id so the base helper can build the matching binding. The cast
    // assumes that helper returns the subclass generated for fragment_artist_tracks_albums.
    return (FragmentArtistTracksAlbumsBinding)bind(component, view, R.layout.fragment_artist_tracks_albums);
  }
}
