/*
 * Declares the bindable news list entry for an event item layout and the setter that subclasses
 * implement to store it and schedule a redraw.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.MessageNewsResult;

/** Binding of item_event. */
public abstract class ItemEventBinding extends ViewDataBinding {
  @Bindable protected MessageNewsResult.ListsBean mData;
  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable MessageNewsResult.ListsBean data);
}
