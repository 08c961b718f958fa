/*
 * Holds direct references to the five views of the fragment_my_playlit layout: a search field, an
 * empty-state panel, the scroll container, the playlist list and a heading label. A subclass finds
 * the views and passes them to the protected constructor, which only stores them. The static bind
 * methods return the binding attached to a view from that layout.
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

public abstract class FragmentMyPlaylitBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlPlaylist;

  @NonNull
  public final TextView tvPlaylists;

  /**
   * The arguments are stored as passed. The subclass has to pass a view for every non-null field.
   */
  protected FragmentMyPlaylitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, LinearLayout llEmpty, NestedScrollView mNestedScrollView,
      RecyclerView rlPlaylist, TextView tvPlaylists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.llEmpty = llEmpty;
    this.mNestedScrollView = mNestedScrollView;
    this.rlPlaylist = rlPlaylist;
    this.tvPlaylists = tvPlaylists;
  }

  /**
   * Relies on DataBindingUtil's default component, which is null unless the app has set one.
   */
  public static FragmentMyPlaylitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPlaylitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_my_playlit.
    return (FragmentMyPlaylitBinding)bind(component, view, R.layout.fragment_my_playlit);
  }
}
