/*
 * Gives typed access to the nine views of layout_create_playlist, plus static factories that
 * inflate it or bind to an inflated root. Overloads without a component pass DataBindingUtil's
 * default one to the overloads that call ViewDataBinding with R.layout.layout_create_playlist. The
 * protected constructor stores the views a subclass finds, in parameter order.
 */
package com.privotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.privotia.R;

public abstract class LayoutCreatePlaylistBinding extends ViewDataBinding {

  /**
   * Several parameters share a type: btnClose and btnCreate, edPlaylisDesc and edPlaylistName, and
   * close and image. Each pair must stay in order, since a swap compiles but attaches the wrong
   * view.
   */
  protected LayoutCreatePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClose, MaterialButton btnCreate, AppCompatCheckBox cbPublic,
      AppCompatImageView close, EditText edPlaylisDesc, EditText edPlaylistName,
      AppCompatImageView image, RelativeLayout llAlbum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCreate = btnCreate;
    this.cbPublic = cbPublic;
    this.close = close;
    this.edPlaylisDesc = edPlaylisDesc;
    this.edPlaylistName = edPlaylistName;
    this.image = image;
    this.llAlbum = llAlbum;
    this.tvTitle = tvTitle;
  }

  public final MaterialButton btnClose;

  public final MaterialButton btnCreate;

  public final AppCompatCheckBox cbPublic;

  public final AppCompatImageView close;

  public final EditText edPlaylisDesc;

  public final EditText edPlaylistName;

  public final AppCompatImageView image;

  public final RelativeLayout llAlbum;

  public final TextView tvTitle;

  /**
   * Inflates into parent, attaching the root only when attachToParent is true; otherwise parent
   * only supplies layout parameters.
   */
  public static LayoutCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutCreatePlaylistBinding>inflateInternal(inflater, R.layout.layout_create_playlist, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static LayoutCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCreatePlaylistBinding>inflateInternal(inflater, R.layout.layout_create_playlist, null, false, component);
  }

  /**
   * Wraps a root already inflated from layout_create_playlist.
   */
  public static LayoutCreatePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreatePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type.
    return (LayoutCreatePlaylistBinding)bind(component, view, R.layout.layout_create_playlist);
  }
}
