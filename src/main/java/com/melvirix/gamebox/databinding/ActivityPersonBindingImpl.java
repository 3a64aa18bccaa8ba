/*
 * Binding that fills a profile header from a UserInfo and wires one click listener. setData sets
 * dirty bit 0x1, setOnClick sets 0x2 and invalidateAll sets 0x4. executeBindings clears the flags,
 * then uses mask 0x5 for the avatar, nickname and two count texts and mask 0x6 for the listener,
 * so changing one variable does not redo the other's work. Null data or a null inner user bean
 * gives a null image source, a null nickname and "0" counts.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.view.Navigation;

public class ActivityPersonBindingImpl extends ActivityPersonBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The id-only views come after the five expression views: slot 6 is the Navigation and slot 7
    // the list.
    sViewsWithIds.put(R.id.navigation, 6);
    sViewsWithIds.put(R.id.rv, 7);
  }
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root, four header views, the follow view at 5 and the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The follow view is public and also bound through its click listener, so it comes from
    // expression slot 5.
    super(bindingComponent, root, 0, (TextView) bindings[5], (Navigation) bindings[6], (RecyclerView) bindings[7]);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView4 = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView4.setTag(null);
    this.tvFollow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * 0x4 is the full-rebind bit, above the two variable bits. The first pass after construction
   * sees 0x4 and enters both branches.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each matched id casts without a check, so an object of the wrong type throws
    // ClassCastException.
    if (BR.data == variableId) { setData((UserInfo) variable); return true; }
    if (BR.onClick == variableId) { setOnClick((View.OnClickListener) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable UserInfo data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override public void setOnClick(@Nullable View.OnClickListener onClick) {
    this.mOnClick = onClick;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    UserInfo data = mData;
    View.OnClickListener onClick = mOnClick;
    // Example: after only setOnClick the flags are 0x2. Because 0x2 & 0x5 = 0, the header is left
    // as it is and only the listener branch runs.
    if ((dirtyFlags & 0x5L) != 0) {
      // Resolved once, so the avatar and the nickname share the same null check.
      UserInfo.UinfoBean uinfo = data == null ? null : data.getUinfo();
      // The helper receives a user drawable alongside the URL, which may be null.
      DataBindingHelper.setImg(this.mboundView1, uinfo == null ? null : uinfo.getAvatar(), AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_user), 0, true);
      TextViewBindingAdapter.setText(this.mboundView2, uinfo == null ? null : uinfo.getNicename());
      // Each count is a fixed prefix followed by the value; a null bean or a null count gives the
      // prefix followed by "0".
      TextViewBindingAdapter.setText(this.mboundView3, "粉丝 " + (data == null || data.getFans() == null ? "0" : data.getFans()));
      TextViewBindingAdapter.setText(this.mboundView4, "关注 " + (data == null || data.getCare() == null ? "0" : data.getCare()));
    }
    // 0x6 covers the listener bit and the full-rebind bit. A null listener is passed straight
    // through and replaces any earlier one.
    if ((dirtyFlags & 0x6L) != 0) {
      this.tvFollow.setOnClickListener(onClick);
    }
  }
}
