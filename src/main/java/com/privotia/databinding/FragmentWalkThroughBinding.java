/*
 * Exposes the views of the fragment_walk_through layout as public final fields and supplies the
 * static inflate and bind factories for that layout. Each overload without a component passes
 * DataBindingUtil's default component to its counterpart. The counterpart resolves
 * R.layout.fragment_walk_through through ViewDataBinding. The protected constructor stores eleven
 * views handed in by a subclass, which is responsible for locating them.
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

public abstract class FragmentWalkThroughBinding extends ViewDataBinding {

  /**
   * Five LinearLayout and five AppCompatImageView parameters sit side by side, so callers must
   * keep the declared order. A swapped argument still compiles and would attach the wrong view to
   * a field.
   */
  protected FragmentWalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView applogo, AppCompatImageView screen1, AppCompatImageView screen2,
      AppCompatImageView screen3, LinearLayout slide1, LinearLayout slide2, LinearLayout slide3,
      LinearLayout slide4, LinearLayout slide5, TextView txtPolicy,
      AppCompatImageView walkapplogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applogo = applogo;
    this.screen1 = screen1;
    this.screen2 = screen2;
    this.screen3 = screen3;
    this.slide1 = slide1;
    this.slide2 = slide2;
    this.slide3 = slide3;
    this.slide4 = slide4;
    this.slide5 = slide5;
    this.txtPolicy = txtPolicy;
    this.walkapplogo = walkapplogo;
  }

  public final AppCompatImageView applogo;

  public final AppCompatImageView screen1;

  public final AppCompatImageView screen2;

  public final AppCompatImageView screen3;

  public final LinearLayout slide1;

  public final LinearLayout slide2;

  public final LinearLayout slide3;

  public final LinearLayout slide4;

  public final LinearLayout slide5;

  public final TextView txtPolicy;

  public final AppCompatImageView walkapplogo;

  /**
   * Inflates into parent, adding the root to it only when attachToParent is true; otherwise parent
   * just supplies layout parameters.
   */
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalkThroughBinding>inflateInternal(inflater, R.layout.fragment_walk_through, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that add the root themselves.
   */
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalkThroughBinding>inflateInternal(inflater, R.layout.fragment_walk_through, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_walk_through, using the default component.
   */
  public static FragmentWalkThroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalkThroughBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id yields this binding type.
    return (FragmentWalkThroughBinding)bind(component, view, R.layout.fragment_walk_through);
  }
}
