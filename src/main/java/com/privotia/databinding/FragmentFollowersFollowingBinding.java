/*
 * Declares the followers/following layout's NestedScrollView root, its list and the two
 * empty-state labels as public final fields. It also provides static bind methods for an inflated
 * view. A generated subclass supplies the views through the protected constructor, and bind casts
 * the helper's result for this layout's resource id to this type.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentFollowersFollowingBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlPlaylist;

  @NonNull
  public final TextView tvNoFollowers;

  @NonNull
  public final TextView tvNoFollowings;

  /**
   * Views arrive in field-name order. tvNoFollowers and tvNoFollowings share a type, so swapping
   * them compiles but binds the wrong labels.
   */
  protected FragmentFollowersFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView mNestedScrollView, RecyclerView rlPlaylist, TextView tvNoFollowers,
      TextView tvNoFollowings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNestedScrollView = mNestedScrollView;
    this.rlPlaylist = rlPlaylist;
    this.tvNoFollowers = tvNoFollowers;
    this.tvNoFollowings = tvNoFollowings;
  }

  public static FragmentFollowersFollowingBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, which is null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowersFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper builds the binding for fragment_followers_following.
    return (FragmentFollowersFollowingBinding)bind(component, view, R.layout.fragment_followers_following);
  }
}
