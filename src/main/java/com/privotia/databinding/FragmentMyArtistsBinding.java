package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentMyArtistsBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlArtists;

  @NonNull
  public final TextView tvLikedArtists;

  protected FragmentMyArtistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, LinearLayout llEmpty, NestedScrollView mNestedScrollView,
      RecyclerView rlArtists, TextView tvLikedArtists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.llEmpty = llEmpty;
    this.mNestedScrollView = mNestedScrollView;
    this.rlArtists = rlArtists;
    this.tvLikedArtists = tvLikedArtists;
  }

  @NonNull
  public static FragmentMyArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyArtistsBinding>inflateInternal(inflater, R.layout.fragment_my_artists, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyArtistsBinding>inflateInternal(inflater, R.layout.fragment_my_artists, null, false, component);
  }

  public static FragmentMyArtistsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyArtistsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyArtistsBinding)bind(component, view, R.layout.fragment_my_artists);
  }
}
