/*
 * Declares the binding for one row of a permission list. A PermissionListBean is held in mData and
 * set through the abstract setData; the subclass writes it into two text views.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.PermissionListBean;

/** Binding of item_permission_list. */
public abstract class ItemPermissionListBinding extends ViewDataBinding {
  @Bindable protected PermissionListBean mData;
  protected ItemPermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable PermissionListBean data);
}
