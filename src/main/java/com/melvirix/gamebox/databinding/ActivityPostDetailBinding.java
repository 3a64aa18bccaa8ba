/*
 * Base binding for a post detail screen. The Navigation view and the list are public fields, and
 * the post bean and a click listener are bindable variables. The subclass implements both setters,
 * which record a dirty bit and request a rebind. The getters return the last values set, or null
 * at first.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.ui.post.PostListResult;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final RecyclerView rv;
  @Bindable protected PostListResult.CBean.ListsBean mData;
  @Bindable protected View.OnClickListener mOnClick;
  protected ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
  }
  public abstract void setData(@Nullable PostListResult.CBean.ListsBean data);
  @Nullable public PostListResult.CBean.ListsBean getData() { return mData; }
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
  @Nullable public View.OnClickListener getOnClick() { return mOnClick; }
}
