/*
 * Inflates or binds R.layout.fragment_single_album while exposing no view fields, so users of the
 * binding reach views only through getRoot().
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public abstract class FragmentSingleAlbumBinding extends ViewDataBinding {
  /**
   * No views are captured. Only the component, the root and the observable field count go to
   * ViewDataBinding.
   */
  protected FragmentSingleAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSingleAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, which may be null, to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_single_album, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSingleAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. False uses parent only for layout params and
    // returns a detached root.
    return ViewDataBinding.<FragmentSingleAlbumBinding>inflateInternal(inflater, R.layout.fragment_single_album, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSingleAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so nothing is attached and no parent is consulted.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_single_album, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSingleAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned detached and its layout size attributes are not
    // applied as layout params.
    return ViewDataBinding.<FragmentSingleAlbumBinding>inflateInternal(inflater, R.layout.fragment_single_album, null, false, component);
  }

  public static FragmentSingleAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSingleAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a hierarchy inflated from this layout. The cast narrows the ViewDataBinding that bind
    // returns.
    return (FragmentSingleAlbumBinding)bind(component, view, R.layout.fragment_single_album);
  }
}
