/*
 * Declares the first video fragment binding: a public RecyclerView plus two bindable variables, a
 * show flag and a click listener. FragmentVideo1BindingImpl implements both setters. getShow
 * returns the stored flag, which is false until setShow runs.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.R;

/** Binding for fragment_video_1. */
public abstract class FragmentVideo1Binding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  @Bindable protected boolean mShow;
  @Bindable protected View.OnClickListener mOnClick;

  protected FragmentVideo1Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setShow(boolean show);
  public boolean getShow() { return mShow; }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
