/*
 * Exposes the views of an editing screen (a topic label, a navigation bar, a content input and a
 * picture list) and holds a bindable click listener. Only the concrete binding can react to
 * changes, so the listener must be set through setOnClick rather than by writing mOnClick.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull public final TextView tvTopic;
  @NonNull public final Navigation navigation;
  @NonNull public final EditText etContent;
  @NonNull public final RecyclerView rvPic;
  /**
   * Null until setOnClick is called.
   */
  @Bindable protected View.OnClickListener mOnClick;
  protected ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTopic, Navigation navigation, EditText etContent, RecyclerView rvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopic = tvTopic;
    this.navigation = navigation;
    this.etContent = etContent;
    this.rvPic = rvPic;
  }
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
  @Nullable public View.OnClickListener getOnClick() { return mOnClick; }
}
