/*
 * Base binding for a comment detail screen: it exposes the rv list and one bindable ListsBean,
 * data, whose avatar, name, time, content and good state the Impl class writes into the header
 * views.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.domain.CommentsResult;

public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  @Bindable protected CommentsResult.CBean.ListsBean mData;
  protected ActivityCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
  /**
   * Implemented in the Impl class, which also observes the bean for changes.
   */
  public abstract void setData(@Nullable CommentsResult.CBean.ListsBean data);
  @Nullable public CommentsResult.CBean.ListsBean getData() { return mData; }
}
