/*
 * Holds the six views of the post screen as final public fields, assigned once by the constructor:
 * the edit icon, the refresh container, the community and topic lists, the community tabs and the
 * more text. The layout has no bindable variables, so all content and listeners are set by the
 * code that owns the binding.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_post. */
public abstract class FragmentPostBinding extends ViewDataBinding {
  @NonNull public final ImageView ivEdit;
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView rvCommunity;
  @NonNull public final RecyclerView rvTopic;
  @NonNull public final TabLayout tabCommunity;
  @NonNull public final TextView tvMore;

  protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, SwipeRefreshLayout refresh, RecyclerView rvCommunity, RecyclerView rvTopic, TabLayout tabCommunity, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.refresh = refresh;
    this.rvCommunity = rvCommunity;
    this.rvTopic = rvTopic;
    this.tabCommunity = tabCommunity;
    this.tvMore = tvMore;
  }
}
