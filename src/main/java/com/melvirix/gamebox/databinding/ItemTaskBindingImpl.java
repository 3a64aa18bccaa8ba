/*
 * Shows a task's title and excerpt, and sets the button label and text color from the task's
 * finished string. setData stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings clears the flags, reads finished once and uses it for both the label and the
 * color, so the two always agree.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.domain.TaskResult;

/** Binds a task to its title, description and a button labelled by its finished state. */
public class ItemTaskBindingImpl extends ItemTaskBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the title at 1, the excerpt at 2 and taskBtn at 3. All are found
    // by binding tag because each has an expression.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // taskBtn is bound by expression, so its tag is cleared like the others even though the base
    // class owns the field.
    this.taskBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((TaskResult.CBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable TaskResult.CBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    TaskResult.CBean data = mData;
    // finished is null when there is no bean, which falls into the "other value" case of both
    // choices below.
    String finished = data == null ? null : data.getFinished();
    TextViewBindingAdapter.setText(mboundView1, data == null ? null : data.getTitle());
    TextViewBindingAdapter.setText(mboundView2, data == null ? null : data.getExcerpt());
    // Three cases by string equality: "0" gives "领取", "1" gives "已领取", and anything else, null
    // included, gives "前往". Calling equals on the literals avoids a null dereference.
    TextViewBindingAdapter.setText(taskBtn, "0".equals(finished) ? "领取" : "1".equals(finished) ? "已领取" : "前往");
    // Only "1" selects the first color. "0", any other value and null all take the second, so the
    // "领取" and "前往" labels share a color.
    taskBtn.setTextColor("1".equals(finished) ? 0xFF999999 : 0xFFFF6A00);
  }
}
