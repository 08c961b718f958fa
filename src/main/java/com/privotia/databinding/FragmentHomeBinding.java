package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
