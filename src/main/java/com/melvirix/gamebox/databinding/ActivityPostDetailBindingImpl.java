/*
 * Binding that renders one post from a list bean and attaches one shared click listener to five
 * views. The post shows an author avatar and name, a time, a title, a body, an optional picture
 * and three counts. setData sets bit 0x1, setOnClick sets 0x2 and invalidateAll sets 0x4;
 * executeBindings clears them and uses mask 0x5 for the content and mask 0x6 for the listeners. On
 * a null bean every getter is replaced by null, so the views are cleared instead of the pass
 * throwing.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.ui.post.PostListResult;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.view.Navigation;

public class ActivityPostDetailBindingImpl extends ActivityPostDetailBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The id-only views come after the ten expression views: slot 11 is the Navigation and slot 12
    // the list.
    sViewsWithIds.put(R.id.navigation, 11);
    sViewsWithIds.put(R.id.rv, 12);
  }
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  @NonNull private final TextView mboundView5;
  @NonNull private final ImageView mboundView6;
  @NonNull private final TextView mboundView7;
  @NonNull private final TextView mboundView8;
  @NonNull private final TextView mboundView9;
  @NonNull private final TextView mboundView10;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root, ten expression views and two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Navigation) bindings[11], (RecyclerView) bindings[12]);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView9 = (TextView) bindings[9];
    // mboundView10 receives no data; it is bound only to take the click listener.
    this.mboundView10 = (TextView) bindings[10];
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
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The full-rebind bit is 0x4, so the first pass after construction runs both branches.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // The casts are unchecked, so a mismatched object for a known id throws ClassCastException.
    if (BR.data == variableId) { setData((PostListResult.CBean.ListsBean) variable); return true; }
    if (BR.onClick == variableId) { setOnClick((View.OnClickListener) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable PostListResult.CBean.ListsBean data) {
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
    PostListResult.CBean.ListsBean data = mData;
    View.OnClickListener onClick = mOnClick;
    // Example: setData alone gives flags of 0x1. Then 0x1 & 0x5 = 1 runs this block, while 0x1 &
    // 0x6 = 0 leaves the listeners untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      // The picture URL is resolved once because it feeds both the image and its visibility. It is
      // null when the bean or its picture object is missing.
      String pic = data == null || data.getPic() == null ? null : data.getPic().getUrl();
      DataBindingHelper.setImg(this.mboundView1, data == null ? null : data.getAvatar(), AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_user), 0, true);
      TextViewBindingAdapter.setText(this.mboundView2, data == null ? null : data.getUser_nicename());
      TextViewBindingAdapter.setText(this.mboundView3, data == null ? null : data.getCreatetime());
      TextViewBindingAdapter.setText(this.mboundView4, data == null ? null : data.getTitle());
      // The helper gets true for a null bean or for a null or empty title, and false otherwise.
      DataBindingHelper.setViewGone(this.mboundView4, data == null || TextUtils.isEmpty(data.getTitle()));
      TextViewBindingAdapter.setText(this.mboundView5, data == null ? null : data.getContent());
      // Unlike the avatar, the picture uses a placeholder drawable and passes false as the last
      // helper argument.
      DataBindingHelper.setImg(this.mboundView6, pic, AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.ic_placeholder), 0, false);
      // Visibility depends only on pic being null, so an empty URL string still passes false.
      DataBindingHelper.setViewGone(this.mboundView6, pic == null);
      TextViewBindingAdapter.setText(this.mboundView7, data == null ? null : data.getGood());
      // The view is selected only when the flag is exactly the string "1". Calling equals on the
      // literal means a null flag does not throw and leaves the view unselected.
      this.mboundView7.setSelected(data != null && "1".equals(data.getIs_good()));
      // mboundView8 gets text only and is left out of the listener set below.
      TextViewBindingAdapter.setText(this.mboundView8, data == null ? null : data.getTotal());
      TextViewBindingAdapter.setText(this.mboundView9, data == null ? null : data.getShare());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // All five views share one listener, so the handler has to tell the views apart itself.
      this.mboundView1.setOnClickListener(onClick);
      this.mboundView4.setOnClickListener(onClick);
      this.mboundView7.setOnClickListener(onClick);
      this.mboundView9.setOnClickListener(onClick);
      this.mboundView10.setOnClickListener(onClick);
    }
  }
}
