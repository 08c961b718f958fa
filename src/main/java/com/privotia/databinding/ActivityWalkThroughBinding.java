/*
 * Exposes the walkthrough screen's views: the ViewPager2 holding the slides, the five dot images
 * ivDot1 to ivDot5, and the enterHome button. A concrete subclass passes them in from the inflated
 * layout.
 */
package com.privotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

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

  /**
   * Parameters arrive in field-name order, not the slot order the subclass maps them in, so the
   * subclass must pick each one from the right slot.
   */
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
}
