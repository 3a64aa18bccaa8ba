/*
 * Abstract binding that exposes a TextView and a RecyclerView as final public fields, assigned
 * once in the constructor, with no bound variables.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull public final TextView tv;
  @NonNull public final RecyclerView rv1;
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv, RecyclerView rv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
    this.rv1 = rv1;
  }
}
