/*
 * Abstract binding that holds a Navigation view, a RecyclerView and a TextView as final public
 * fields, each assigned once by the subclass constructor. No variables are declared, so content
 * reaches these views through code and not through binding expressions.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.view.Navigation;

/** Binding for activity_topic: a special topic with its comment list and a comment entry. */
public abstract class ActivityTopicBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final RecyclerView rv;
  @NonNull public final TextView tvComment;

  protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
    this.tvComment = tvComment;
  }
}
