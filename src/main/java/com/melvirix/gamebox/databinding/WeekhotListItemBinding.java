/*
 * Abstract binding for a weekly-hot group row. It exposes the nested game list and a plain View as
 * public fields and carries no data variables.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of weekhot_list_item. */
public abstract class WeekhotListItemBinding extends ViewDataBinding {
  @NonNull public final RecyclerView list;
  @NonNull public final View view;
  protected WeekhotListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.view = view;
  }
}
