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

public abstract class FragmentMyAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlAlbums;

  @NonNull
  public final TextView tvLikedAlbums;

  protected FragmentMyAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, LinearLayout llEmpty, NestedScrollView mNestedScrollView,
      RecyclerView rlAlbums, TextView tvLikedAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.llEmpty = llEmpty;
    this.mNestedScrollView = mNestedScrollView;
    this.rlAlbums = rlAlbums;
    this.tvLikedAlbums = tvLikedAlbums;
  }

  @NonNull
  public static FragmentMyAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAlbumsBinding>inflateInternal(inflater, R.layout.fragment_my_albums, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAlbumsBinding>inflateInternal(inflater, R.layout.fragment_my_albums, null, false, component);
  }

  public static FragmentMyAlbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAlbumsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAlbumsBinding)bind(component, view, R.layout.fragment_my_albums);
  }
}
