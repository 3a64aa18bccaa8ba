/*
 * Concrete binding that resolves the image view and the four text views by id, passes them in
 * table order to the base constructor and requests a rebind. It has no variables, so
 * executeBindings only clears the flags.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.melvirix.gamebox.R;

public class ActivitySafeBindingImpl extends ActivitySafeBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 5 follow the base constructor's parameter order: iv_user, tv_identify,
    // tv_nickname, tv_phone, tv_username. Changing one side without the other would assign the
    // wrong view or make a cast throw ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_user, 1);
    sViewsWithIds.put(R.id.tv_identify, 2);
    sViewsWithIds.put(R.id.tv_nickname, 3);
    sViewsWithIds.put(R.id.tv_phone, 4);
    sViewsWithIds.put(R.id.tv_username, 5);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivitySafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivitySafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Only the root's tag is cleared just above, because the five children were found by id and
    // not by tag.
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
