/*
 * Shows one comment in the detail header and keeps its good count and colour current. setData both
 * stores the bean and registers it as observed field 0, so change notifications from the bean
 * reach onFieldChange. Three dirty bits pick which views a rebind touches: 0x1 means the bean was
 * replaced, 0x2 that only good or isgood changed, and 0x4 refresh all.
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
import com.melvirix.gamebox.domain.CommentsResult;
import com.melvirix.gamebox.util.DataBindingHelper;

public class ActivityCommentDetailBindingImpl extends ActivityCommentDetailBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 6);
  }
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  @NonNull private final TextView mboundView5;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed fields; setData uses field 0 for data.
    super(bindingComponent, root, 1, (RecyclerView) bindings[6]);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView5 = (TextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView4.setTag(null);
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((CommentsResult.CBean.ListsBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable CommentsResult.CBean.ListsBean data) {
    // Moves the listener from any previous bean to this one; without it, edits to good or isgood
    // would not redraw.
    updateRegistration(0, data);
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A whole-object change (BR._all) is treated like replacing the bean, while a good or isgood
    // change sets only 0x2. Returning true makes the base class schedule a rebind.
    if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.good || fieldId == BR.isgood)) {
      synchronized (this) { mDirtyFlags |= fieldId == BR._all ? 0x1L : 0x2L; }
      return true;
    }
    return false;
  }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    CommentsResult.CBean.ListsBean data = mData;
    // 0x5 covers replacement and refresh-all but not 0x2, so a good change alone, flags 0x2, skips
    // these four views.
    if ((dirtyFlags & 0x5L) != 0) {
      DataBindingHelper.setImg(this.mboundView1, data == null ? null : data.getAvatar(), AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_user), 0, true);
      TextViewBindingAdapter.setText(this.mboundView2, data == null ? null : data.getFull_name());
      TextViewBindingAdapter.setText(this.mboundView3, data == null ? null : data.getCreatetime());
      TextViewBindingAdapter.setText(this.mboundView4, data == null ? null : data.getContent());
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Only isgood equal to 1 counts; a null bean or any other value selects the second colour.
      boolean good = data != null && data.getIsgood() == 1;
      TextViewBindingAdapter.setText(this.mboundView5, data == null ? null : data.getGood());
      // Colours are ARGB ints passed straight to setTextColor.
      this.mboundView5.setTextColor(good ? 0xFFFF7A1A : 0xFF999999);
    }
  }
}
