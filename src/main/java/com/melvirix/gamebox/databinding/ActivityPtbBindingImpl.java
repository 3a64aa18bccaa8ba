/*
 * Concrete binding with no variables or expressions, and it sets no view content. It maps eight
 * slots, casts slots 1 to 7 in the order the base constructor expects and tags the root. It then
 * schedules a pass that only clears the dirty flag.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.R;

public class ActivityPtbBindingImpl extends ActivityPtbBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the constructor argument order: 1 and 2 are the two buttons, 3 the edit
    // text, 4 the LinearLayout, 5 the list, and 6 and 7 the two texts. Changing one side without
    // the other breaks the casts.
    sViewsWithIds.put(R.id.btn_wechat, 1);
    sViewsWithIds.put(R.id.btn_zfb, 2);
    sViewsWithIds.put(R.id.et_custom, 3);
    sViewsWithIds.put(R.id.ll_custom, 4);
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.tv_count_content, 6);
    sViewsWithIds.put(R.id.tv_ptb_content, 7);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityPtbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityPtbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (EditText) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Only bit 0x1 exists, since nothing is bound.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  /**
   * Rejects every variable id.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
