/*
 * Gives typed access to the four views with ids in the artist radio layout: an artist image, a
 * play button, a track list and the artist name. Instances come from inflating
 * R.layout.fragment_artist_radio or from binding an already inflated tree. In both cases
 * ViewDataBinding's helpers return the concrete binding for that layout id. The overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;
import com.privotia.utils.CircleImageView;

public abstract class FragmentArtistRadioBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivArtist;

  /**
   * llPlay is a MaterialButton, not a layout.
   */
  @NonNull
  public final MaterialButton llPlay;

  /**
   * The binding only exposes rlTracks. Its adapter and layout manager are set by the holder.
   */
  @NonNull
  public final RecyclerView rlTracks;

  @NonNull
  public final AppCompatTextView tvArtist;

  /**
   * Fields are stored in this parameter order and must be non-null views of the declared types.
   * _localFieldCount sizes the base class's observer table.
   */
  protected FragmentArtistRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivArtist, MaterialButton llPlay, RecyclerView rlTracks,
      AppCompatTextView tvArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArtist = ivArtist;
    this.llPlay = llPlay;
    this.rlTracks = rlTracks;
    this.tvArtist = tvArtist;
  }

  /**
   * root gives layout parameters, and attachToRoot true also adds the tree under it. A null root
   * makes the flag irrelevant.
   */
  @NonNull
  public static FragmentArtistRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentArtistRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_artist_radio through the library and returns the binding typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentArtistRadioBinding>inflateInternal(inflater, R.layout.fragment_artist_radio, root, attachToRoot, component);
  }

  /**
   * Leaves the tree detached, with no parent layout parameters.
   */
  @NonNull
  public static FragmentArtistRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentArtistRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistRadioBinding>inflateInternal(inflater, R.layout.fragment_artist_radio, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_artist_radio, because the library picks the binding
   * class from the root's tag.
   */
  public static FragmentArtistRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentArtistRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (FragmentArtistRadioBinding)bind(component, view, R.layout.fragment_artist_radio);
  }
}
