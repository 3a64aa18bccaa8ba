/*
 * Declares the complaint type chip binding with two bindable variables, a String label and a
 * nullable Boolean checked flag. ItemComplaintTypeBindingImpl implements both setters and binds
 * them to one TextView.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of item_complaint_type. */
public abstract class ItemComplaintTypeBinding extends ViewDataBinding {
  @Bindable protected String mData;
  @Bindable protected Boolean mChecked;
  protected ItemComplaintTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable String data);
  public abstract void setChecked(@Nullable Boolean checked);
}
