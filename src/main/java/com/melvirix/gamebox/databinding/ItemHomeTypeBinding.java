/*
 * Declares the binding for a home type chip. A HomeBean.Type is held in mData and set through the
 * abstract setData; the subclass turns it into the chip's text.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.HomeBean;

/** Binding of item_home_type. */
public abstract class ItemHomeTypeBinding extends ViewDataBinding {
  @Bindable protected HomeBean.Type mData;
  protected ItemHomeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable HomeBean.Type data);
}
