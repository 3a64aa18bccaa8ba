/*
 * Base binding for a deal detail screen: it exposes rvMore and tvMore by ID and holds two bindable
 * values. A DealDetail.CBean data fills the deal and game views, and a Boolean more decides, in
 * the Impl class, whether one section is marked gone.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.domain.DealDetail;

public abstract class ActivityDealDetail2Binding extends ViewDataBinding {
  @NonNull public final RecyclerView rvMore;
  @NonNull public final TextView tvMore;
  @Bindable protected DealDetail.CBean mData;
  @Bindable protected Boolean mMore;
  protected ActivityDealDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMore, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMore = rvMore;
    this.tvMore = tvMore;
  }
  public abstract void setData(@Nullable DealDetail.CBean data);
  @Nullable public DealDetail.CBean getData() { return mData; }
  public abstract void setMore(@Nullable Boolean more);
  /**
   * Null until setMore is called; the Impl class treats null as false.
   */
  @Nullable public Boolean getMore() { return mMore; }
}
