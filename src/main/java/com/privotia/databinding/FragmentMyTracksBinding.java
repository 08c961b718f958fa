/*
 * Holds direct references to the six views of the fragment_my_tracks layout: a search field, an
 * empty-state panel, a play button, the scroll container, the track list and a heading label. A
 * subclass finds the views and passes them to the protected constructor, which only stores them.
 * The static bind methods return the binding attached to a view inflated from that layout.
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

import com.google.android.material.button.MaterialButton;
import com.privotia.R;

public abstract class FragmentMyTracksBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Despite its prefix, this field holds a MaterialButton.
   */
  @NonNull
  public final MaterialButton llPlay;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlTracks;

  @NonNull
  public final TextView tvLikedTracks;

  /**
   * Each view is stored as given. A view must be supplied for every field, since all of them are
   * marked non-null.
   */
  protected FragmentMyTracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, LinearLayout llEmpty, MaterialButton llPlay,
      NestedScrollView mNestedScrollView, RecyclerView rlTracks, TextView tvLikedTracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.llEmpty = llEmpty;
    this.llPlay = llPlay;
    this.mNestedScrollView = mNestedScrollView;
    this.rlTracks = rlTracks;
    this.tvLikedTracks = tvLikedTracks;
  }

  /**
   * DataBindingUtil's default component is null unless the app installed one.
   */
  public static FragmentMyTracksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTracksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_my_tracks for this cast to succeed.
    return (FragmentMyTracksBinding)bind(component, view, R.layout.fragment_my_tracks);
  }
}
