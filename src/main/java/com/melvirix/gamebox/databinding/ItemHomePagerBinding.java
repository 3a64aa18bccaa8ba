/*
 * Declares the binding for one home pager page. The LinearLayout bg and the RecyclerView rv are
 * public fields for direct use by holders of the binding. A List of GameBean is kept in mData
 * through the abstract setData.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.domain.GameBean;
import java.util.List;

/** Binding of item_home_pager. */
public abstract class ItemHomePagerBinding extends ViewDataBinding {
  @NonNull public final LinearLayout bg;
  @NonNull public final RecyclerView rv;
  @Bindable protected List<GameBean> mData;
  protected ItemHomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bg, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.rv = rv;
  }
  public abstract void setData(@Nullable List<GameBean> data);
}
