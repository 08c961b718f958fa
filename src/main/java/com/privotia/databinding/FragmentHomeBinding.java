/*
 * Declares the home layout's four section containers and three lists as public final fields. It
 * also provides static bind methods for an inflated view. The root has no field, so a subclass
 * keeps it. bind casts the helper's result for this layout's resource id to this type.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGenres;

  @NonNull
  public final LinearLayout llNewReleases;

  @NonNull
  public final LinearLayout llPopularAlbums;

  @NonNull
  public final LinearLayout llPopularTracks;

  @NonNull
  public final RecyclerView rlAlbums;

  @NonNull
  public final RecyclerView rlGenres;

  @NonNull
  public final RecyclerView rlTracks;

  /**
   * Parameters run in field-name order: all LinearLayouts first, then the RecyclerViews.
   * Same-typed views can be swapped without a compile error, so a subclass must keep these
   * positions.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGenres, LinearLayout llNewReleases, LinearLayout llPopularAlbums,
      LinearLayout llPopularTracks, RecyclerView rlAlbums, RecyclerView rlGenres,
      RecyclerView rlTracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGenres = llGenres;
    this.llNewReleases = llNewReleases;
    this.llPopularAlbums = llPopularAlbums;
    this.llPopularTracks = llPopularTracks;
    this.rlAlbums = rlAlbums;
    this.rlGenres = rlGenres;
    this.rlTracks = rlTracks;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper builds the binding for fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
