/*
 * Base binding for a collection screen: it exposes the rv list and one bindable TopBean, data,
 * whose title the Impl class writes into the navigation bar.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.domain.CollectionDetailResult;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  @Bindable protected CollectionDetailResult.TopBean mData;
  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
  public abstract void setData(@Nullable CollectionDetailResult.TopBean data);
  /**
   * Returns the TopBean last passed to setData, or null before any call.
   */
  @Nullable public CollectionDetailResult.TopBean getData() { return mData; }
}
