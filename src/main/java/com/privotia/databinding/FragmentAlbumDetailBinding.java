/*
 * Gives typed access to the eight views with ids in the album detail layout: album art, artist
 * image, two buttons, the track list and three text views. Instances come from inflating
 * R.layout.fragment_album_detail or from binding an inflated tree. In both cases ViewDataBinding's
 * helpers return the concrete binding for that layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;
import com.privotia.utils.CircleImageView;

public abstract class FragmentAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final CircleImageView ivArtist;

  /**
   * Despite the ll prefix, llMore and llPlay are MaterialButton instances, not layouts.
   */
  @NonNull
  public final MaterialButton llMore;

  @NonNull
  public final MaterialButton llPlay;

  /**
   * rlTracks is only exposed here. Its adapter and layout manager must be set by whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView rlTracks;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvArtistName;

  @NonNull
  public final AppCompatTextView tvDetails;

  /**
   * Views arrive in field order, and the subclass must pass a non-null view of the declared type
   * for each one. _localFieldCount sizes the base class's observer table.
   */
  protected FragmentAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAlbum, CircleImageView ivArtist, MaterialButton llMore,
      MaterialButton llPlay, RecyclerView rlTracks, AppCompatTextView tvAlbumName,
      AppCompatTextView tvArtistName, AppCompatTextView tvDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbum = ivAlbum;
    this.ivArtist = ivArtist;
    this.llMore = llMore;
    this.llPlay = llPlay;
    this.rlTracks = rlTracks;
    this.tvAlbumName = tvAlbumName;
    this.tvArtistName = tvArtistName;
    this.tvDetails = tvDetails;
  }

  /**
   * root lends layout parameters, and attachToRoot true also adds the tree under it. A null root
   * makes attachToRoot irrelevant.
   */
  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_album_detail through the library and returns the binding typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, null, false, component);
  }

  /**
   * Takes a view tree already inflated from fragment_album_detail. The library reads its tag to
   * choose the binding class.
   */
  public static FragmentAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentAlbumDetailBinding)bind(component, view, R.layout.fragment_album_detail);
  }
}
