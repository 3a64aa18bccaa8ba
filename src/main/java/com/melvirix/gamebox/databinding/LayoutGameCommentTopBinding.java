/*
 * Abstract binding for the comment-tab header. It exposes the answer text and the nested list as
 * public fields for callers, and keeps the bindable CBean that the generated subclass renders.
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

/** Binding of layout_game_comment_top. */
public abstract class LayoutGameCommentTopBinding extends ViewDataBinding {
  @NonNull public final TextView tvAnswer;
  /**
   * Its adapter must be a BaseQuickAdapter, because the subclass casts it when data arrives.
   */
  @NonNull public final RecyclerView rv;
  @Bindable protected GameDtailsCommentResult.CBean mData;
  protected LayoutGameCommentTopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAnswer, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
    this.rv = rv;
  }
  public abstract void setData(@Nullable GameDtailsCommentResult.CBean data);
}
