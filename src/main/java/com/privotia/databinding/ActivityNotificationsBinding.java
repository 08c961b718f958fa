/*
 * Typed access to the notifications layout's views: it holds only llEmpty, which a subclass takes
 * from the inflated hierarchy and passes to the constructor.
 */
package com.privotia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
  }
}
