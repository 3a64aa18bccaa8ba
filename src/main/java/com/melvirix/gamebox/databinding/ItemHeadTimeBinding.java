/*
 * Declares the binding contract for a header row that shows one time string. The abstract setTime
 * stores its value in mTime, and the generated subclass writes it into the view.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of item_head_time. */
public abstract class ItemHeadTimeBinding extends ViewDataBinding {
  @Bindable protected String mTime;
  protected ItemHeadTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setTime(@Nullable String time);
}
