/*
 * Exposes the like-count text view and a nested RecyclerView of a comment row as public fields,
 * and declares the bindable comment bean. No expression in this binding fills the RecyclerView.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.domain.GameDtailsCommentResult;

/** Binding of item_game_comment. */
public abstract class ItemGameCommentBinding extends ViewDataBinding {
  @NonNull public final TextView tvGood;
  @NonNull public final RecyclerView rv;
  @Bindable protected GameDtailsCommentResult.CBean.CommentsBean.ListsBean mData;
  protected ItemGameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGood, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGood = tvGood;
    this.rv = rv;
  }
  public abstract void setData(@Nullable GameDtailsCommentResult.CBean.CommentsBean.ListsBean data);
}
