/*
 * Declares the binding for one row of a saved-account list. ivDelete is public so holders can
 * reach the delete icon, and the Account is kept in mData through the abstract setData.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.Account;

/** Binding of item_pop_account. */
public abstract class ItemPopAccountBinding extends ViewDataBinding {
  @NonNull public final ImageView ivDelete;
  @Bindable protected Account mData;
  protected ItemPopAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
  }
  public abstract void setData(@Nullable Account data);
}
