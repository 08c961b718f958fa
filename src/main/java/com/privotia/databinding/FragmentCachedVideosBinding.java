/*
 * Declares the cached-videos layout's empty-state container, NestedScrollView root and video list
 * as public final fields. It also provides static bind methods that attach a binding to an
 * inflated view. A generated subclass passes the found views into the protected constructor, and
 * bind casts the helper's result for this layout's resource id to this type.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.R;

public abstract class FragmentCachedVideosBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rlLocalVideos;

  /**
   * Parameters follow field-name order, so a subclass must pass the empty container first, then
   * the root, then the list.
   */
  protected FragmentCachedVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, NestedScrollView mNestedScrollView, RecyclerView rlLocalVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.mNestedScrollView = mNestedScrollView;
    this.rlLocalVideos = rlLocalVideos;
  }

  public static FragmentCachedVideosBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCachedVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the helper returns the binding made for fragment_cached_videos.
    return (FragmentCachedVideosBinding)bind(component, view, R.layout.fragment_cached_videos);
  }
}
