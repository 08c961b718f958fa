/*
 * Exposes four views of the tracks-radio layout: an AppCompatImageView, a MaterialButton, a
 * RecyclerView and an AppCompatTextView. Static factories either inflate
 * R.layout.fragment_tracks_radio or bind to a view already inflated from it. Each factory finishes
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind. Because the class is abstract, the
 * result is a subclass instance that fills these final fields through the protected constructor.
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

public abstract class FragmentTracksRadioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTrack;

  @NonNull
  public final MaterialButton llPlay;

  @NonNull
  public final RecyclerView rlTracks;

  @NonNull
  public final AppCompatTextView tvTrackName;

  /**
   * llPlay is typed as a MaterialButton. _localFieldCount passes straight to ViewDataBinding with
   * the root and the component.
   */
  protected FragmentTracksRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTrack, MaterialButton llPlay, RecyclerView rlTracks,
      AppCompatTextView tvTrackName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once, so the binding keeps referring to the hierarchy it was created
    // from.
    this.ivTrack = ivTrack;
    this.llPlay = llPlay;
    this.rlTracks = rlTracks;
    this.tvTrackName = tvTrackName;
  }

  @NonNull
  public static FragmentTracksRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands DataBindingUtil's default component, which may be null, to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tracks_radio, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTracksRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent. With false, parent only contributes
    // layout params and the caller adds the root.
    return ViewDataBinding.<FragmentTracksRadioBinding>inflateInternal(inflater, R.layout.fragment_tracks_radio, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTracksRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tracks_radio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTracksRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached root whose layout size attributes are not yet applied as
    // layout params.
    return ViewDataBinding.<FragmentTracksRadioBinding>inflateInternal(inflater, R.layout.fragment_tracks_radio, null, false, component);
  }

  public static FragmentTracksRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTracksRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an inflated hierarchy instead of inflating. The cast narrows the ViewDataBinding that
    // bind returns for this layout id.
    return (FragmentTracksRadioBinding)bind(component, view, R.layout.fragment_tracks_radio);
  }
}
