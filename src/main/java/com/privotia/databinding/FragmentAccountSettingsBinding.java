/*
 * Gives typed access to the seventeen views with ids in the account settings layout, and builds
 * instances in two ways: by inflating R.layout.fragment_account_settings or by binding a view tree
 * that is already inflated. Every factory ends in a ViewDataBinding helper that picks the concrete
 * binding class from the layout id. That class then hands the views to the protected constructor.
 * The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;
import com.privotia.utils.CircleImageView;

public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null and is assigned once in the constructor, so holders can
   * read it without a null check for the binding's whole life.
   */
  @NonNull
  public final MaterialButton btnRemoveImage;

  @NonNull
  public final MaterialButton btnSaveChanges;

  @NonNull
  public final MaterialButton btnUpdatePassword;

  @NonNull
  public final MaterialButton btnUpdatePreference;

  @NonNull
  public final MaterialButton btnUploadImage;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edCurrentPassword;

  @NonNull
  public final EditText edFirstName;

  @NonNull
  public final EditText edLastName;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTimezone;

  /**
   * The parameters follow this field order, not the layout's slot order.
   * FragmentAccountSettingsBindingImpl casts its array slots into this order, for example slot 7
   * into btnRemoveImage and slot 1 into llTitle, so adding a view means changing both places
   * together.
   */
  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRemoveImage, MaterialButton btnSaveChanges, MaterialButton btnUpdatePassword,
      MaterialButton btnUpdatePreference, MaterialButton btnUploadImage, EditText edConfirmPassword,
      EditText edCurrentPassword, EditText edFirstName, EditText edLastName, EditText edNewPassword,
      CircleImageView ivProfile, AppCompatImageView ivSettings, LinearLayout llLogout,
      LinearLayout llTitle, TextView tvCountry, TextView tvLanguage, TextView tvTimezone) {
    // _localFieldCount sizes the base class's table of watched observable fields, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveImage = btnRemoveImage;
    this.btnSaveChanges = btnSaveChanges;
    this.btnUpdatePassword = btnUpdatePassword;
    this.btnUpdatePreference = btnUpdatePreference;
    this.btnUploadImage = btnUploadImage;
    this.edConfirmPassword = edConfirmPassword;
    this.edCurrentPassword = edCurrentPassword;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edNewPassword = edNewPassword;
    this.ivProfile = ivProfile;
    this.ivSettings = ivSettings;
    this.llLogout = llLogout;
    this.llTitle = llTitle;
    this.tvCountry = tvCountry;
    this.tvLanguage = tvLanguage;
    this.tvTimezone = tvTimezone;
  }

  /**
   * root supplies layout parameters, and when attachToRoot is true the inflated tree is also added
   * under it. With a null root, attachToRoot has no effect.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding the library built,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, root, attachToRoot, component);
  }

  /**
   * Same as a null root with attachToRoot false: the tree stays detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, null, false, component);
  }

  /**
   * Takes a tree already inflated from fragment_account_settings. The library reads the root's tag
   * to choose the binding class, so a view from another layout is not bound as this type.
   */
  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAccountSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentAccountSettingsBinding)bind(component, view, R.layout.fragment_account_settings);
  }
}
