/*
 * Holds the nine views of the track details layout: an AppCompatImageView, a CircleImageView, two
 * MaterialButtons, a RecyclerView and four AppCompatTextViews. Static factories either inflate
 * R.layout.fragment_track_details or bind to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return a subclass instance
 * because this class is abstract. That subclass hands the views it found to the protected
 * constructor, and callers then read and set them through the final fields.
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

public abstract class FragmentTrackDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final CircleImageView ivArtist;

  @NonNull
  public final MaterialButton llMore;

  @NonNull
  public final MaterialButton llPlay;

  @NonNull
  public final RecyclerView rlTracks;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvArtistName;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvTrackName;

  /**
   * llMore and llPlay arrive as MaterialButton instances and are typed that way. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected FragmentTrackDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAlbum, CircleImageView ivArtist,
      MaterialButton llMore, MaterialButton llPlay, RecyclerView rlTracks,
      AppCompatTextView tvAlbumName, AppCompatTextView tvArtistName, AppCompatTextView tvDetails,
      AppCompatTextView tvTrackName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is set once, so it stays tied to the hierarchy this binding was built for.
    this.ivAlbum = ivAlbum;
    this.ivArtist = ivArtist;
    this.llMore = llMore;
    this.llPlay = llPlay;
    this.rlTracks = rlTracks;
    this.tvAlbumName = tvAlbumName;
    this.tvArtistName = tvArtistName;
    this.tvDetails = tvDetails;
    this.tvTrackName = tvTrackName;
  }

  @NonNull
  public static FragmentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, which may be null, to the four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_track_details, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root joins parent immediately. With false, parent only
    // provides layout params and the caller must add the root.
    return ViewDataBinding.<FragmentTrackDetailsBinding>inflateInternal(inflater, R.layout.fragment_track_details, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_track_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root comes back detached, with its layout size attributes not
    // converted into layout params.
    return ViewDataBinding.<FragmentTrackDetailsBinding>inflateInternal(inflater, R.layout.fragment_track_details, null, false, component);
  }

  public static FragmentTrackDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTrackDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a hierarchy inflated earlier instead of creating one. The cast narrows what
    // ViewDataBinding.bind returns for this layout id.
    return (FragmentTrackDetailsBinding)bind(component, view, R.layout.fragment_track_details);
  }
}
