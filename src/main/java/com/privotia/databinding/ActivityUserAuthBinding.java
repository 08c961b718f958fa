/*
 * Gives typed, final references to the views of the activity_user_auth layout, an email and
 * password form with a confirm-password field, a checkbox and a submit button. It has the same
 * inflate and bind factories as the other bindings: the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins, which call ViewDataBinding with
 * R.layout.activity_user_auth. The library then builds the concrete subclass, which fills the
 * fields once through the protected constructor.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;

public abstract class ActivityUserAuthBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbRemember;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvForgotText;

  /**
   * Arguments are positional, and many share a type: five are LinearLayout, three EditText and
   * three TextView. Swapping two of one type still compiles but wires the wrong view, so the order
   * must stay fixed.
   */
  protected ActivityUserAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, AppCompatCheckBox cbRemember, EditText edConfirmPassword,
      EditText edEmail, EditText edPassword, LinearLayout llConfirmPassword, LinearLayout llLogin,
      LinearLayout llPassword, LinearLayout llRegister, LinearLayout llSignIn,
      TextView tvCreateAccount, TextView tvForgotPassword, TextView tvForgotText) {
    // The local field count goes to ViewDataBinding, which sizes its observable tracking from it;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cbRemember = cbRemember;
    this.edConfirmPassword = edConfirmPassword;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.llConfirmPassword = llConfirmPassword;
    this.llLogin = llLogin;
    this.llPassword = llPassword;
    this.llRegister = llRegister;
    this.llSignIn = llSignIn;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgotPassword = tvForgotPassword;
    this.tvForgotText = tvForgotText;
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used as the parent for inflation and the tree stays
    // detached.
    return ViewDataBinding.<ActivityUserAuthBinding>inflateInternal(inflater, R.layout.activity_user_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached tree with no layout parameters from a parent; the caller
    // attaches it.
    return ViewDataBinding.<ActivityUserAuthBinding>inflateInternal(inflater, R.layout.activity_user_auth, null, false, component);
  }

  public static ActivityUserAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_user_auth.
    return (ActivityUserAuthBinding)bind(component, view, R.layout.activity_user_auth);
  }
}
