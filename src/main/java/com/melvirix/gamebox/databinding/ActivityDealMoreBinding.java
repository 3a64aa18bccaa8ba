/*
 * Holds the two views of one screen layout that the binding looks up once: a Navigation bar and a
 * RecyclerView, exposed as final fields that are never null.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityDealMoreBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final RecyclerView rv;
  protected ActivityDealMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
  }
}
