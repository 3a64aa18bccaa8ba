/*
 * Declares the binding for a test row that shows one string, stored in mData by the abstract
 * setData.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of item_test. */
public abstract class ItemTestBinding extends ViewDataBinding {
  @Bindable protected String mData;
  protected ItemTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable String data);
}
