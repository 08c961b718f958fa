/*
 * Declares the genres layout's container and genre list as public final fields and offers static
 * bind methods for an inflated view. The root view has no field here, so a subclass must keep it
 * itself. bind casts the helper's result for this layout's resource id to this type.
 */
package com.privotia.databinding;

import android.view.View;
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

  /**
   * A subclass must pass the container before the list, in field-name order.
   */
  protected FragmentGenresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGenres, RecyclerView rlGenres) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGenres = llGenres;
    this.rlGenres = rlGenres;
  }

  public static FragmentGenresBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning the binding made for fragment_genres.
    return (FragmentGenresBinding)bind(component, view, R.layout.fragment_genres);
  }
}
