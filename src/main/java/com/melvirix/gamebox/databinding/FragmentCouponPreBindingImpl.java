/*
 * Pushes the three variables of FragmentCouponPreBinding into the views and also observes the card
 * inside the data. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then runs only the blocks whose
 * bits are set. The card is registered as observed field 0 whenever data is rebound, so a change
 * in it reaches onFieldChange and refreshes the gift label without resetting the lists.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.domain.CouponPreResult;

/** Fills fragment_coupon_pre from its variables. */
public class FragmentCouponPreBindingImpl extends FragmentCouponPreBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ImageView ivVip;
  @NonNull private final TextView tvHall;
  @NonNull private final TextView btn1;
  @NonNull private final TextView btn2;
  /**
   * The bits are 0x1 data, 0x2 position, 0x4 onClick, 0x8 rebind everything and 0x10 card changed.
   * The constructor's invalidateAll replaces the all-ones start value with 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCouponPreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FragmentCouponPreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings fills 12 slots, and their order differs from the parameter order. Slots 2 to 5
    // hold views the base class does not expose, which are kept as private fields below.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (ImageView) bindings[7], (ImageView) bindings[10], (NestedScrollView) bindings[6], (RecyclerView) bindings[8], (RecyclerView) bindings[11], (TextView) bindings[9]);
    this.ivVip = (ImageView) bindings[2];
    this.tvHall = (TextView) bindings[3];
    this.btn1 = (TextView) bindings[4];
    this.btn2 = (TextView) bindings[5];
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x8L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) setData((CouponPreResult) variable);
    else if (BR.position == variableId) setPosition((int) variable);
    else if (BR.onClick == variableId) setOnClick((View.OnClickListener) variable);
    else return false;
    return true;
  }

  @Override public void setData(@Nullable CouponPreResult data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override public void setPosition(int position) {
    this.mPosition = position;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override public void setOnClick(@Nullable View.OnClickListener onClick) {
    this.mOnClick = onClick;
    synchronized (this) { mDirtyFlags |= 0x4L; }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change reported for the observed card sets 0x10, whatever the field id. Returning true
    // makes the base class schedule a rebind.
    synchronized (this) { mDirtyFlags |= 0x10L; }
    return true;
  }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    CouponPreResult data = mData;
    int position = mPosition;
    View.OnClickListener onClick = mOnClick;
    // 0x9 covers a data change or a full rebind. Both lists receive the games of the same data, or
    // null when data is null, and the observation moves to the new data's card.
    if ((dirtyFlags & 0x9L) != 0) {
      ((BaseQuickAdapter) this.rv1.getAdapter()).setNewInstance(data == null ? null : data.getGames());
      ((BaseQuickAdapter) this.rv2.getAdapter()).setNewInstance(data == null ? null : data.getGames());
      updateRegistration(0, data == null ? null : data.getCard());
    }
    // 0x19 adds a card change, so a status update inside the card alone relabels the button:
    // status 0 gives the second label and any other status the first.
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.tvGetGift, data != null && data.getCard().getStatus() != 0 ? "查看礼包" : "立即领取");
    }
    // For example, setPosition(2) leaves the flags at 0x2, so only this block runs: btn1 is
    // deselected and btn2 is selected.
    if ((dirtyFlags & 0xaL) != 0) {
      btn1.setSelected(position == 1);
      btn2.setSelected(position == 2);
    }
    // 0xc covers an onClick change or a full rebind; a null listener removes the click handling
    // from all four views.
    if ((dirtyFlags & 0xcL) != 0) {
      ivVip.setOnClickListener(onClick);
      tvHall.setOnClickListener(onClick);
      btn1.setOnClickListener(onClick);
      btn2.setOnClickListener(onClick);
    }
  }
}
