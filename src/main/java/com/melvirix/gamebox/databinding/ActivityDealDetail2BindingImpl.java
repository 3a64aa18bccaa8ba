/*
 * Renders a deal detail: setData and setMore each store their value, mark their own dirty bit and
 * request a rebind, and executeBindings writes only the views whose inputs changed. The deal's
 * transaction_info feeds the status text, title, price, first picture, server, nickname and
 * description. Its gameinfo feeds the game picture, name and device type, and the status number
 * decides which of three views setViewGone leaves in place. more alone decides the flag for
 * mboundView11.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.DealDetail;
import com.melvirix.gamebox.util.DataBindingHelper;

public class ActivityDealDetail2BindingImpl extends ActivityDealDetail2Binding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 15 and 16 follow the fourteen tagged views in slots 1 to 14; slot 0 is the root, so
    // mapBindings gets 17.
    sViewsWithIds.put(R.id.rv_more, 15);
    sViewsWithIds.put(R.id.tv_more, 16);
  }
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final ImageView mboundView4;
  @NonNull private final ImageView mboundView5;
  @NonNull private final TextView mboundView6;
  @NonNull private final TextView mboundView7;
  @NonNull private final TextView mboundView8;
  @NonNull private final TextView mboundView9;
  @NonNull private final TextView mboundView10;
  @NonNull private final LinearLayout mboundView11;
  @NonNull private final TextView mboundView12;
  @NonNull private final TextView mboundView13;
  @NonNull private final TextView mboundView14;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityDealDetail2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private ActivityDealDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[15], (TextView) bindings[16]);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView11 = (LinearLayout) bindings[11];
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView14 = (TextView) bindings[14];
    ((View) bindings[0]).setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView4.setTag(null);
    this.mboundView5.setTag(null);
    this.mboundView6.setTag(null);
    this.mboundView7.setTag(null);
    this.mboundView8.setTag(null);
    this.mboundView9.setTag(null);
    this.mboundView10.setTag(null);
    this.mboundView11.setTag(null);
    this.mboundView12.setTag(null);
    this.mboundView13.setTag(null);
    this.mboundView14.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bits: 0x1 data changed, 0x2 more changed, 0x4 refresh all.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((DealDetail.CBean) variable); return true; }
    // A value passed for BR.more that is not a Boolean fails the cast with ClassCastException.
    if (BR.more == variableId) { setMore((Boolean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable DealDetail.CBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override public void setMore(@Nullable Boolean more) {
    this.mMore = more;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.more);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and reset in one locked step, so a setter running during the rebind leaves
    // its bit for the next pass.
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    DealDetail.CBean data = mData;
    Boolean more = mMore;
    // 0x5 means data or refresh-all; a change to more alone, flags 0x2, skips this whole block.
    if ((dirtyFlags & 0x5L) != 0) {
      DealDetail.CBean.TransactionInfoBean info = data == null ? null : data.getTransaction_info();
      DealDetail.CBean.GameinfoBean game = data == null ? null : data.getGameinfo();
      // Integer.MIN_VALUE matches none of the status checks below, so with no info all three
      // status views get true from setViewGone's argument.
      int status = info == null ? Integer.MIN_VALUE : info.getStatus();
      // Only the first entry of the pic list is used; a null or empty list yields null, which also
      // passes true to setViewGone for mboundView4 below.
      String pic = info == null || info.getPic() == null || info.getPic().isEmpty() ? null : info.getPic().get(0);
      TextViewBindingAdapter.setText(this.mboundView1, info == null ? null : info.getStatusText());
      TextViewBindingAdapter.setText(this.mboundView2, info == null ? null : info.getTitle());
      // With info present the price follows the currency sign; with no info the text is null.
      TextViewBindingAdapter.setText(this.mboundView3, info == null ? null : "¥" + info.getPrices());
      DataBindingHelper.setImg(this.mboundView4, pic, AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.ic_placeholder), 0, false);
      DataBindingHelper.setViewGone(this.mboundView4, pic == null);
      DataBindingHelper.setImg(this.mboundView5, game == null ? null : game.getPic1(), AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.ic_placeholder), 0, false);
      TextViewBindingAdapter.setText(this.mboundView6, game == null ? null : game.getGamename());
      TextViewBindingAdapter.setText(this.mboundView7, game == null ? null : game.getDevice_type2());
      TextViewBindingAdapter.setText(this.mboundView8, info == null ? null : "区服：" + info.getServer());
      TextViewBindingAdapter.setText(this.mboundView9, info == null ? null : "小号：" + info.getNickname());
      TextViewBindingAdapter.setText(this.mboundView10, info == null ? null : info.getDescribe());
      // setViewGone gets false for mboundView12 when status is -2, -1 or 0, for mboundView13 when
      // it is -1 or 0, and for mboundView14 only when it is 1. For example, status 0 gives false,
      // false, true; status 1 gives true, true, false.
      DataBindingHelper.setViewGone(this.mboundView12, status != -2 && status != -1 && status != 0);
      DataBindingHelper.setViewGone(this.mboundView13, status != -1 && status != 0);
      DataBindingHelper.setViewGone(this.mboundView14, status != 1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null more into false, so setViewGone gets true for mboundView11 until
      // setMore(true). 0x6 covers more and refresh-all, so replacing data alone leaves this view
      // untouched.
      DataBindingHelper.setViewGone(this.mboundView11, !ViewDataBinding.safeUnbox(more));
    }
  }
}
