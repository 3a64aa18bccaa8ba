/*
 * Exposes the layout's list view rv and holds a bindable list of NewServerResult. The Impl
 * subclass implements setData and hands that list to rv's adapter when bindings run.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.domain.NewServerResult;
import java.util.List;

/** Binding for fragment_core_3. */
public abstract class FragmentCore3Binding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  /**
   * Read only by the subclass when it rebinds; no getter is declared for it.
   */
  @Bindable protected List<NewServerResult> mData;

  protected FragmentCore3Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setData(@Nullable List<NewServerResult> data);
}
