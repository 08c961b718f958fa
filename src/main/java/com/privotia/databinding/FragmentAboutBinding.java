/*
 * Holds the about screen's views: four cards, each with an image, plus a bio text view. Static
 * bind methods wrap a view that was already inflated from fragment_about. Both bind overloads end
 * in ViewDataBinding.bind with that layout id, so the cast to this type relies on the view really
 * coming from that layout.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final TextView tvBio;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card1, CardView card2, CardView card3, CardView card4, AppCompatImageView image1,
      AppCompatImageView image2, AppCompatImageView image3, AppCompatImageView image4,
      TextView tvBio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.tvBio = tvBio;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not pass one.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is deprecated, yet the single-argument bind still routes through it.
   */
  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
