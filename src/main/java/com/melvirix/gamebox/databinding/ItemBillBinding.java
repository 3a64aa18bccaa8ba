/*
 * Declares the bill row binding with one bindable variable, a PayRecordsResult list entry, and no
 * public views. ItemBillBindingImpl implements setData.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.PayRecordsResult;

/** Binding of item_bill. */
public abstract class ItemBillBinding extends ViewDataBinding {
  @Bindable protected PayRecordsResult.DataBean.ListsBean mData;
  protected ItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Null is accepted here and blanks the row's text.
   */
  public abstract void setData(@Nullable PayRecordsResult.DataBean.ListsBean data);
}
