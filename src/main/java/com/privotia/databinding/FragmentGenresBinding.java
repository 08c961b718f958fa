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

public abstract class FragmentGenresBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGenres;

  @NonNull
  public final RecyclerView rlGenres;

  protected FragmentGenresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGenres, RecyclerView rlGenres) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGenres = llGenres;
    this.rlGenres = rlGenres;
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenresBinding>inflateInternal(inflater, R.layout.fragment_genres, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGenresBinding>inflateInternal(inflater, R.layout.fragment_genres, null, false, component);
  }

  public static FragmentGenresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGenresBinding)bind(component, view, R.layout.fragment_genres);
  }
}
