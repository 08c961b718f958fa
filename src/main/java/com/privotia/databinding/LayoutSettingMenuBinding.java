/*
 * Gives typed access to the settings menu views: a theme icon and its label, plus four container
 * rows for logout, notification, player and theme mode. Instances come only from the static
 * factories. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which hand R.layout.layout_setting_menu to ViewDataBinding for
 * inflating or binding.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public abstract class LayoutSettingMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llThemeMode;

  @NonNull
  public final TextView tvTheme;

  /**
   * The six views arrive in this fixed order from a subclass and are stored unchanged.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected LayoutSettingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTheme, LinearLayout llLogout, LinearLayout llNotification,
      LinearLayout llPlayer, LinearLayout llThemeMode, TextView tvTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTheme = ivTheme;
    this.llLogout = llLogout;
    this.llNotification = llNotification;
    this.llPlayer = llPlayer;
    this.llThemeMode = llThemeMode;
    this.tvTheme = tvTheme;
  }

  /**
   * Delegates with the default component. Whether the new tree is added to root depends only on
   * attachToRoot, and a null root means nothing is attached.
   */
  @NonNull
  public static LayoutSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingMenuBinding>inflateInternal(inflater, R.layout.layout_setting_menu, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree, because the overload it reaches passes a null parent and false for
   * attaching.
   */
  @NonNull
  public static LayoutSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingMenuBinding>inflateInternal(inflater, R.layout.layout_setting_menu, null, false, component);
  }

  /**
   * Binds a view that already contains this layout, using the default component. The result is
   * cast to this type.
   */
  public static LayoutSettingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSettingMenuBinding)bind(component, view, R.layout.layout_setting_menu);
  }
}
