/*
 * Declares a layout binding that exposes a single RecyclerView, rv, and no bindable variables, so
 * callers set up the list themselves.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for fragment_core_4. */
public abstract class FragmentCore4Binding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;

  protected FragmentCore4Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
}
