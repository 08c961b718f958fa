/*
 * Holds direct references to the five views of the fragment_my_albums layout: a search field, an
 * empty-state panel, the scroll container, the album list and a heading label. A subclass finds
 * these views and passes them to the protected constructor, which only stores them. The static
 * bind methods return the binding attached to a view inflated from that layout.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentMyAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlAlbums;

  @NonNull
  public final TextView tvLikedAlbums;

  /**
   * Each view argument is stored as given, and the fields are marked non-null, so the subclass
   * must pass a view for every parameter.
   */
  protected FragmentMyAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, LinearLayout llEmpty, NestedScrollView mNestedScrollView,
      RecyclerView rlAlbums, TextView tvLikedAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.llEmpty = llEmpty;
    this.mNestedScrollView = mNestedScrollView;
    this.rlAlbums = rlAlbums;
    this.tvLikedAlbums = tvLikedAlbums;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has installed one.
   */
  public static FragmentMyAlbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAlbumsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_my_albums.
    return (FragmentMyAlbumsBinding)bind(component, view, R.layout.fragment_my_albums);
  }
}
