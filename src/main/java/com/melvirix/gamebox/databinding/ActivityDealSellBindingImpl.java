/*
 * Binds one click listener to the game label and the sell button whenever the listener changes or
 * the whole binding is invalidated. Dirty bit 0x1 means the listener changed, and 0x2 means
 * everything must be rebound. Setters raise a bit and request a rebind. executeBindings then takes
 * and clears the bits under the lock before it touches any view.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.view.Navigation;

public class ActivityDealSellBindingImpl extends ActivityDealSellBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with IDs start at slot 3. Slots 1 and 2 (tvGame, btnSell) are not in this table, so
    // mapBindings finds them by their binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.navigation, 3);
    sViewsWithIds.put(R.id.et_title, 4);
    sViewsWithIds.put(R.id.et_des, 5);
    sViewsWithIds.put(R.id.et_zone, 6);
    sViewsWithIds.put(R.id.et_price, 7);
    sViewsWithIds.put(R.id.et_second_pwd, 8);
    sViewsWithIds.put(R.id.tv_earnings, 9);
    sViewsWithIds.put(R.id.rv_photo, 10);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityDealSellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityDealSellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (Button) bindings[2], (Navigation) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[8], (TextView) bindings[9], (RecyclerView) bindings[10]);
    ((View) bindings[0]).setTag(null);
    this.tvGame.setTag(null);
    this.btnSell.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * This assigns rather than ORs: a full rebind still covers the listener, because executeBindings
   * tests the mask 0x3.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable ID is refused with false. A value for onClick that is not a listener
    // fails the cast with ClassCastException.
    if (BR.onClick == variableId) { setOnClick((View.OnClickListener) variable); return true; }
    return false;
  }
  @Override public void setOnClick(@Nullable View.OnClickListener onClick) {
    this.mOnClick = onClick;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    View.OnClickListener onClick = mOnClick;
    // This is true after setOnClick (0x1) or invalidateAll (0x2). A null listener is passed
    // through to both views as well.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvGame.setOnClickListener(onClick);
      this.btnSell.setOnClickListener(onClick);
    }
  }
}
