/*
 * Base binding that stores one FrameLayout container found in the layout, so callers can reach it
 * through the public body field.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPostBinding extends ViewDataBinding {
  @NonNull public final FrameLayout body;
  protected ActivityPostBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
  }
}
