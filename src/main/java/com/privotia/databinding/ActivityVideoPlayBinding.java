/*
 * Typed access to the video-play layout, holding only the VideoView that VideoPlayActivity
 * controls; a subclass supplies it from the inflated views.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoView;

  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
