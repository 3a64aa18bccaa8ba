/*
 * Pairs a TabLayout with a RecyclerView and declares no variables, so callers link tab selection
 * to the list themselves.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_event. */
public abstract class FragmentEventBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  @NonNull public final TabLayout tab;

  protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tab = tab;
  }
}
