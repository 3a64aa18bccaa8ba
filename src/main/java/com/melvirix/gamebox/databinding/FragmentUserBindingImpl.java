/*
 * Renders a user profile from a UserInfo object and wires one click listener onto twenty-six
 * views. setData and setListener store their value, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock and refreshes only the groups
 * whose bits are set. Changes reported by the registered data object also set the data bit, so the
 * profile refreshes without another setData call.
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
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.util.DataBindingHelper;

/** Fills fragment_user from its variables. */
public class FragmentUserBindingImpl extends FragmentUserBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final View vDot;
  @NonNull private final ImageView ivAvatar;
  @NonNull private final TextView tvName;
  @NonNull private final TextView tvUsername;
  @NonNull private final TextView tvGold;
  @NonNull private final TextView tvPtb;
  @NonNull private final TextView tvFans;
  @NonNull private final TextView tvCare;
  @NonNull private final View[] mClicks;
  /**
   * Bit 0x1 marks data, 0x2 the listener and 0x4 a full invalidate. The constructor replaces the
   * all-ones start with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
  }

  private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the single registration slot that setData uses for the
    // UserInfo object.
    super(bindingComponent, root, 1, (ImageView) bindings[1]);
    this.vDot = (View) bindings[3];
    this.ivAvatar = (ImageView) bindings[5];
    this.tvName = (TextView) bindings[6];
    this.tvUsername = (TextView) bindings[7];
    this.tvGold = (TextView) bindings[12];
    this.tvPtb = (TextView) bindings[14];
    this.tvFans = (TextView) bindings[9];
    this.tvCare = (TextView) bindings[10];
    // Slot 1 is also ivSetting, and slots 9 and 10 are also tvFans and tvCare, so those views both
    // show data and take the shared listener.
    mClicks = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[4], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[13], (View) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (View) bindings[21], (View) bindings[22], (View) bindings[23], (View) bindings[24], (View) bindings[25], (View) bindings[26], (View) bindings[27], (View) bindings[28], (View) bindings[29], (View) bindings[30], (View) bindings[31], (View) bindings[32]};
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) setData((UserInfo) variable);
    else if (BR.listener == variableId) setListener((View.OnClickListener) variable);
    else return false;
    return true;
  }

  @Override public void setData(@Nullable UserInfo data) {
    // Registering in slot 0 before storing moves observation from the previous data object to the
    // new one.
    updateRegistration(0, data);
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override public void setListener(@Nullable View.OnClickListener listener) {
    this.mListener = listener;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  /**
   * Any change reported for the registered object, whatever its field id, marks the data bit, so
   * the whole profile group redraws.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) { mDirtyFlags |= 0x1L; }
    return true;
  }

  @Override protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and zeroed in one locked step, so a setter that runs during the pass sets
    // fresh bits for another pass instead of being lost.
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    UserInfo data = mData;
    View.OnClickListener listener = mListener;
    // Mask 0x5 runs this block on a data change or an invalidate. A listener-only change (0x2)
    // skips it because 0x2 & 0x5 is 0.
    if ((dirtyFlags & 0x5L) != 0) {
      UserInfo.UinfoBean uinfo = data == null ? null : data.getUinfo();
      // With no uinfo, the URL argument is null; the ic_user drawable, 0 and true go to
      // DataBindingHelper.setImg as given.
      DataBindingHelper.setImg(ivAvatar, uinfo == null ? null : uinfo.getAvatar(), AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_user), 0, true);
      TextViewBindingAdapter.setText(tvName, uinfo == null ? "点击登录" : uinfo.getNicename());
      TextViewBindingAdapter.setText(tvUsername, uinfo == null ? null : uinfo.getLogin());
      TextViewBindingAdapter.setText(tvGold, data == null ? null : data.getGold());
      TextViewBindingAdapter.setText(tvPtb, data == null ? null : data.getMoney());
      // A non-null uinfo implies non-null data, so isRead is reached only when data exists. The
      // dot shows only when uinfo is present and isRead is false.
      vDot.setVisibility(uinfo == null || data.isRead() ? View.GONE : View.VISIBLE);
      // Null data or a null fans count shows the fixed prefix followed by 0; a count of 12 shows
      // the prefix followed by 12.
      TextViewBindingAdapter.setText(tvFans, "粉丝 " + (data == null || data.getFans() == null ? 0 : data.getFans()));
      TextViewBindingAdapter.setText(tvCare, "关注 " + (data == null || data.getCare() == null ? 0 : data.getCare()));
    }
    // Mask 0x6 reassigns the listener, possibly null, on a listener change or an invalidate. A
    // data-only change leaves the click handlers alone.
    if ((dirtyFlags & 0x6L) != 0) {
      for (View v : mClicks) v.setOnClickListener(listener);
    }
  }
}
