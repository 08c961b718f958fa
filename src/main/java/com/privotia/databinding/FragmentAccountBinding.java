/*
 * Exposes the account screen's rows for login, register, notifications, settings, theme mode,
 * rate-us and logout, along with the theme icon and label. Static bind methods let callers attach
 * to a view already inflated from fragment_account. The public fields are final and set once by
 * the constructor, which a concrete subclass calls with views taken from the inflated hierarchy.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llThemeMode;

  @NonNull
  public final TextView tvTheme;

  /**
   * Parameters follow alphabetical field order, with ivTheme first and tvTheme last.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTheme, LinearLayout llLogin, LinearLayout llLogout,
      LinearLayout llNotification, LinearLayout llRateUs, LinearLayout llRegister,
      LinearLayout llSettings, LinearLayout llThemeMode, TextView tvTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTheme = ivTheme;
    this.llLogin = llLogin;
    this.llLogout = llLogout;
    this.llNotification = llNotification;
    this.llRateUs = llRateUs;
    this.llRegister = llRegister;
    this.llSettings = llSettings;
    this.llThemeMode = llThemeMode;
    this.tvTheme = tvTheme;
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from fragment_account, the layout id passed
   * here.
   */
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
