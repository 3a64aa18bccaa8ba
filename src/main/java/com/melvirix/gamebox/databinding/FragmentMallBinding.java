/*
 * Holds the two views of the mall layout, the list and the task text, as final public fields set
 * once in the constructor; it has no bindable variables.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for fragment_mall. */
public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  @NonNull public final TextView tvTask;

  protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvTask = tvTask;
  }
}
