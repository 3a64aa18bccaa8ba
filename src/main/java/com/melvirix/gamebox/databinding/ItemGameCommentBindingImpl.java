/*
 * Shows one game comment: avatar, author name, time, text, and a like count whose color depends on
 * the bean's isgood value. The comment bean is observed as field 0. When it raises a property
 * change, onFieldChange marks it dirty, and the next rebind refreshes count and color without
 * another setData. Dirty bit 0x1 tracks the bean and 0x2 the full refresh from invalidateAll.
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
import com.melvirix.gamebox.domain.GameDtailsCommentResult;
import com.melvirix.gamebox.util.DataBindingHelper;

/** Binds a game comment; observes the bean so a like updates count and state. */
public class ItemGameCommentBindingImpl extends ItemGameCommentBinding {
  /**
   * The RecyclerView has an id but no binding expression, so this entry maps it into slot 6;
   * without it bindings[6] would be null and rv would be unset.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rv, 6);
  }
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemGameCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, four private views, tvGood at index 5 and the id-mapped RecyclerView
    // at index 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ItemGameCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (TextView) bindings[5], (RecyclerView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvGood.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((GameDtailsCommentResult.CBean.CommentsBean.ListsBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable GameDtailsCommentResult.CBean.CommentsBean.ListsBean data) {
    updateRegistration(0, data);
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) return false;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    return true;
  }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    GameDtailsCommentResult.CBean.CommentsBean.ListsBean data = mData;
    DataBindingHelper.setImg(mboundView1, data == null ? null : data.getAvatar(), AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_user), 0, true);
    TextViewBindingAdapter.setText(mboundView2, data == null ? null : data.getFull_name());
    TextViewBindingAdapter.setText(mboundView3, data == null ? null : data.getCreatetime());
    TextViewBindingAdapter.setText(mboundView4, data == null ? null : data.getContent());
    // The count is converted with String.valueOf, so a count of 12 shows as "12"; with no bean the
    // text is null.
    TextViewBindingAdapter.setText(tvGood, data == null ? null : String.valueOf(data.getGood()));
    // Only an isgood value of exactly 1 picks the highlight color; 0, any other number or a null
    // bean gives the grey one.
    tvGood.setTextColor(data != null && data.getIsgood() == 1 ? 0xFFFF6A00 : 0xFF999999);
  }
}
