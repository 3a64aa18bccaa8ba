/*
 * Shows a UserInfo on the card layout: setUser marks a dirty bit and requests a rebind, and
 * executeBindings then writes the avatar, nickname and end-time line into three tagged views. A
 * null user or a null uinfo leaves both texts from uinfo null and gives setImg a null address with
 * the ic_user drawable.
 */
package com.melvirix.gamebox.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.view.Navigation;

public class ActivityCardBindingImpl extends ActivityCardBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // ID'd views take slots 4 to 6; slots 1 to 3 are the tagged views written by executeBindings.
    sViewsWithIds.put(R.id.navigation, 4);
    sViewsWithIds.put(R.id.nsv, 5);
    sViewsWithIds.put(R.id.v, 6);
  }
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Navigation) bindings[4], (NestedScrollView) bindings[5], (View) bindings[6]);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bit 0x2 means refresh everything; bit 0x1, set by setUser, means the user changed.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only BR.user; a value that is not a UserInfo fails the cast with ClassCastException.
    if (BR.user == variableId) { setUser((UserInfo) variable); return true; }
    return false;
  }
  @Override public void setUser(@Nullable UserInfo user) {
    this.mUser = user;
    // Sets the user bit under the same lock executeBindings takes, so a change made during a
    // rebind stays marked for the next pass.
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    // Takes and clears the flags in one locked step; 0x3 tests both bits, so either setUser or
    // invalidateAll redraws all three views.
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    UserInfo user = mUser;
    if ((dirtyFlags & 0x3L) != 0) {
      UserInfo.UinfoBean uinfo = user == null ? null : user.getUinfo();
      String endtime = user == null ? null : user.getFlb_endtime();
      DataBindingHelper.setImg(this.mboundView1, uinfo == null ? null : uinfo.getAvatar(), AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_user), 0, true);
      TextViewBindingAdapter.setText(this.mboundView2, uinfo == null ? null : uinfo.getNicename());
      // TextUtils.isEmpty treats null and an empty string alike, and either shows the first
      // literal; otherwise the second literal is shown with endtime appended.
      TextViewBindingAdapter.setText(this.mboundView3, TextUtils.isEmpty(endtime) ? "未开通省钱卡" : "省钱卡有效期至 " + endtime);
    }
  }
}
