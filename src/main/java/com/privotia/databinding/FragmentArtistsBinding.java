/*
 * Exposes the artists layout's empty-state container, NestedScrollView root, artist list and genre
 * label as public final fields. It also provides static bind methods for an inflated view. A
 * generated subclass supplies the views through the protected constructor, and bind resolves the
 * binding for this layout's resource id and casts it to this type.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentArtistsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlArtists;

  @NonNull
  public final TextView tvArtistGenre;

  /**
   * Views arrive in field-name order, which is not the layout order. A subclass must match these
   * positions exactly.
   */
  protected FragmentArtistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, NestedScrollView mNestedScrollView, RecyclerView rlArtists,
      TextView tvArtistGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.mNestedScrollView = mNestedScrollView;
    this.rlArtists = rlArtists;
    this.tvArtistGenre = tvArtistGenre;
  }

  public static FragmentArtistsBinding bind(@NonNull View view) {
    // Falls back to the default DataBindingComponent, which is null when none has been installed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the helper returning the binding built for fragment_artists.
    return (FragmentArtistsBinding)bind(component, view, R.layout.fragment_artists);
  }
}
