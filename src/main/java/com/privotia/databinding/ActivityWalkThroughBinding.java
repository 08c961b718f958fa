package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;

public abstract class ActivityWalkThroughBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton enterHome;

  @NonNull
  public final AppCompatImageView ivDot1;

  @NonNull
  public final AppCompatImageView ivDot2;

  @NonNull
  public final AppCompatImageView ivDot3;

  @NonNull
  public final AppCompatImageView ivDot4;

  @NonNull
  public final AppCompatImageView ivDot5;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityWalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton enterHome, AppCompatImageView ivDot1, AppCompatImageView ivDot2,
      AppCompatImageView ivDot3, AppCompatImageView ivDot4, AppCompatImageView ivDot5,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterHome = enterHome;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.ivDot5 = ivDot5;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalkThroughBinding>inflateInternal(inflater, R.layout.activity_walk_through, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalkThroughBinding>inflateInternal(inflater, R.layout.activity_walk_through, null, false, component);
  }

  public static ActivityWalkThroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalkThroughBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalkThroughBinding)bind(component, view, R.layout.activity_walk_through);
  }
}
