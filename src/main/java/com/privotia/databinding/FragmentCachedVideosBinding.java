package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentCachedVideosBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlLocalVideos;

  protected FragmentCachedVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, NestedScrollView mNestedScrollView, RecyclerView rlLocalVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.mNestedScrollView = mNestedScrollView;
    this.rlLocalVideos = rlLocalVideos;
  }

  @NonNull
  public static FragmentCachedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCachedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCachedVideosBinding>inflateInternal(inflater, R.layout.fragment_cached_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCachedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCachedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCachedVideosBinding>inflateInternal(inflater, R.layout.fragment_cached_videos, null, false, component);
  }

  public static FragmentCachedVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCachedVideosBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCachedVideosBinding)bind(component, view, R.layout.fragment_cached_videos);
  }
}
