/*
 * Declares the binding for one task row. taskBtn is public for direct access to the action button,
 * and the TaskResult.CBean is kept in mData through the abstract setData.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.TaskResult;

/** Binding of item_task. */
public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull public final TextView taskBtn;
  @Bindable protected TaskResult.CBean mData;
  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView taskBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskBtn = taskBtn;
  }
  public abstract void setData(@Nullable TaskResult.CBean data);
}
