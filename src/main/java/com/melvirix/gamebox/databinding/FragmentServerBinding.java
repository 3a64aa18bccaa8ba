/*
 * Holds the server screen's list, tab bar and title text as final public fields, set once by the
 * constructor; with no bindable variables, the owning code sets their content directly.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_server. */
public abstract class FragmentServerBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  @NonNull public final TabLayout tab;
  @NonNull public final TextView title;

  protected FragmentServerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TabLayout tab, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tab = tab;
    this.title = title;
  }
}
