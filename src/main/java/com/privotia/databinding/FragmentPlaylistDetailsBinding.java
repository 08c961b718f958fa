/*
 * Holds direct references to the eleven views of the fragment_playlist_details layout. These are
 * the header (playlist image, name, description, creator image and name, and a details line), two
 * buttons, a search field, the track list and the scroll container. A subclass finds the views and
 * passes them to the protected constructor, which only stores them. The static bind methods return
 * the binding attached to a view from that layout.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;
import com.privotia.utils.CircleImageView;

public abstract class FragmentPlaylistDetailsBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final CircleImageView ivCreator;

  @NonNull
  public final AppCompatImageView ivPlaylist;

  /**
   * Both fields with the ll prefix here are MaterialButton instances.
   */
  @NonNull
  public final MaterialButton llMore;

  @NonNull
  public final MaterialButton llPlay;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlTracks;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvPlaylistName;

  /**
   * The parameters are in alphabetical order by field name, not layout order, so the subclass must
   * map each one to the right slot. Each argument is stored unchecked, even though every field is
   * marked non-null.
   */
  protected FragmentPlaylistDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, CircleImageView ivCreator, AppCompatImageView ivPlaylist,
      MaterialButton llMore, MaterialButton llPlay, NestedScrollView mNestedScrollView,
      RecyclerView rlTracks, TextView tvCreatorName, TextView tvDesc, TextView tvDetails,
      TextView tvPlaylistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.ivCreator = ivCreator;
    this.ivPlaylist = ivPlaylist;
    this.llMore = llMore;
    this.llPlay = llPlay;
    this.mNestedScrollView = mNestedScrollView;
    this.rlTracks = rlTracks;
    this.tvCreatorName = tvCreatorName;
    this.tvDesc = tvDesc;
    this.tvDetails = tvDetails;
    this.tvPlaylistName = tvPlaylistName;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one has been set.
   */
  public static FragmentPlaylistDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_playlist_details.
    return (FragmentPlaylistDetailsBinding)bind(component, view, R.layout.fragment_playlist_details);
  }
}
