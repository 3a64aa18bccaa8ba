/*
 * Abstract binding for the topic post screen. It exposes the title bar images, title text,
 * swipe-refresh container, post list and edit button as public fields. It declares no data
 * variables, so callers drive every view directly.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding of post_topic_activity. */
public abstract class PostTopicActivityBinding extends ViewDataBinding {
  @NonNull public final ImageView ivTitleBg;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView navigationTitle;
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView rv;
  @NonNull public final ImageView ivEdit;
  /**
   * The generated subclass passes these views in from its id-mapped binding slots, in this
   * argument order.
   */
  protected PostTopicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitleBg, ImageView ivBack, TextView navigationTitle, SwipeRefreshLayout refresh, RecyclerView rv, ImageView ivEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBg = ivTitleBg;
    this.ivBack = ivBack;
    this.navigationTitle = navigationTitle;
    this.refresh = refresh;
    this.rv = rv;
    this.ivEdit = ivEdit;
  }
}
