/*
 * Holds the single list of the layout as a final public field set once in the constructor; nothing
 * is bound, so callers configure it directly.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for fragment_rv. */
public abstract class FragmentRvBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;

  protected FragmentRvBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
}
