package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentArtistsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlArtists;

  @NonNull
  public final TextView tvArtistGenre;

  protected FragmentArtistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, NestedScrollView mNestedScrollView, RecyclerView rlArtists,
      TextView tvArtistGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.mNestedScrollView = mNestedScrollView;
    this.rlArtists = rlArtists;
    this.tvArtistGenre = tvArtistGenre;
  }

  @NonNull
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistsBinding>inflateInternal(inflater, R.layout.fragment_artists, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistsBinding>inflateInternal(inflater, R.layout.fragment_artists, null, false, component);
  }

  public static FragmentArtistsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArtistsBinding)bind(component, view, R.layout.fragment_artists);
  }
}
