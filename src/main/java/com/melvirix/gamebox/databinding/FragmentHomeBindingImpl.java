/*
 * Turns the three home variables into view updates through dirty bits. Each setter stores its
 * value, ORs in its own bit, notifies observers and requests a rebind. executeBindings later reads
 * and clears the bits under the lock and runs only the blocks those bits select. Bit 0x1 is isH5,
 * 0x2 is data, 0x4 is onClick, and 0x8 means everything, set by invalidateAll. The constructor
 * maps the layout into 27 slots, gives the public views to the parent, keeps the private ones,
 * then invalidates so the first pass fills everything.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.HomeBean;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.view.PageIndicator;

/** Fills fragment_home from its variables. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  /**
   * Slot 25 is the container that hosts the included layout_home_collection, whose binding goes in
   * slot 26, so 27 slots are needed.
   */
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
  static {
    sIncludes.setIncludes(25, new String[]{"layout_home_collection"}, new int[]{26}, new int[]{R.layout.layout_home_collection});
  }
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final TextView tv1;
  @NonNull private final TextView tv2;
  @NonNull private final TextView tv3;
  @NonNull private final TextView tv4;
  @NonNull private final TextView tv5;
  @NonNull private final LinearLayout llCloud;
  @NonNull private final TextView tvGroupTitle;
  @NonNull private final TextView tvBook;
  @NonNull private final LinearLayout llBook;
  @NonNull private final LayoutHomeCollectionBinding collection;
  /**
   * Starts with all bits set, though the constructor's invalidateAll narrows it to 0x8 before any
   * pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array positions follow the mapped layout (slot 0 the refresh layout, slot 2 the banner, slot
    // 8 the flipper), so each cast must match the view at that slot.
    super(bindingComponent, root, 0, (ConvenientBanner) bindings[2], (PageIndicator) bindings[11], (PageIndicator) bindings[17], (NestedScrollView) bindings[1], (RecyclerView) bindings[23], (RecyclerView) bindings[13], (RecyclerView) bindings[20], (RecyclerView) bindings[10], (RecyclerView) bindings[16], (RecyclerView) bindings[14], (RecyclerView) bindings[9], (RecyclerView) bindings[15], (RecyclerView) bindings[21], (SwipeRefreshLayout) bindings[0], (TextView) bindings[19], (AdapterViewFlipper) bindings[8]);
    this.tv1 = (TextView) bindings[3];
    this.tv2 = (TextView) bindings[4];
    this.tv3 = (TextView) bindings[5];
    this.tv4 = (TextView) bindings[6];
    this.tv5 = (TextView) bindings[7];
    this.llCloud = (LinearLayout) bindings[12];
    this.tvGroupTitle = (TextView) bindings[18];
    this.tvBook = (TextView) bindings[22];
    this.llBook = (LinearLayout) bindings[24];
    this.collection = (LayoutHomeCollectionBinding) bindings[26];
    // Only slots 0 to 25 are views; slot 26 holds the included binding, so casting it to View
    // would fail.
    for (int i = 0; i < 26; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x8L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false, so a caller can tell the variable does not belong to this layout.
    if (BR.isH5 == variableId) setIsH5((boolean) variable);
    else if (BR.data == variableId) setData((HomeBean) variable);
    else if (BR.onClick == variableId) setOnClick((View.OnClickListener) variable);
    else return false;
    return true;
  }

  @Override public void setIsH5(boolean isH5) {
    this.mIsH5 = isH5;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.isH5);
    super.requestRebind();
  }

  @Override public void setData(@Nullable HomeBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override public void setOnClick(@Nullable View.OnClickListener onClick) {
    this.mOnClick = onClick;
    synchronized (this) { mDirtyFlags |= 0x4L; }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    boolean isH5 = mIsH5;
    HomeBean data = mData;
    View.OnClickListener onClick = mOnClick;
    // 0x9 selects the isH5 bit or the full-invalidate bit; a data change alone (0x2) skips this
    // block, because 0x2 & 0x9 is 0.
    if ((dirtyFlags & 0x9L) != 0) {
      llCloud.setVisibility(isH5 ? View.GONE : View.VISIBLE);
      llBook.setVisibility(isH5 ? View.GONE : View.VISIBLE);
    }
    // Each list must already have a BaseQuickAdapter attached before the first pass. With null
    // data, every list receives null and the banner gets a null slide list.
    if ((dirtyFlags & 0xaL) != 0) {
      DataBindingHelper.setBanner(this.cb, data == null ? null : data.getSlide());
      ((BaseQuickAdapter) this.rvRecommend.getAdapter()).setNewInstance(data == null ? null : data.getRecommend());
      ((BaseQuickAdapter) this.rvHot.getAdapter()).setNewInstance(data == null ? null : data.getHot());
      ((BaseQuickAdapter) this.rvCloud.getAdapter()).setNewInstance(data == null ? null : data.getCloud());
      ((BaseQuickAdapter) this.rvNew.getAdapter()).setNewInstance(data == null ? null : data.getNewgame());
      ((BaseQuickAdapter) this.rvServer.getAdapter()).setNewInstance(data == null ? null : data.getServer());
      ((BaseQuickAdapter) this.rvHot2.getAdapter()).setNewInstance(data == null ? null : data.getPrivilege());
      ((BaseQuickAdapter) this.rvType.getAdapter()).setNewInstance(data == null ? null : data.getType());
      ((BaseQuickAdapter) this.rvBanner.getAdapter()).setNewInstance(data == null ? null : data.getBook());
      collection.setData(data == null ? null : data.getCollection());
      // The collection block is shown only when data and its collection are both present.
      collection.getRoot().setVisibility(data == null || data.getCollection() == null ? View.GONE : View.VISIBLE);
      // Takes the name of the first recommendation entry, and clears the title when that list is
      // null or empty.
      TextViewBindingAdapter.setText(tvGroupTitle, data == null || data.getGetrecommendation() == null || data.getGetrecommendation().isEmpty() ? null : data.getGetrecommendation().get(0).getName());
    }
    // 0xc is onClick or full invalidate, so after setOnClick(listener) this pass attaches the
    // listener to all seven views at once; a null listener clears them.
    if ((dirtyFlags & 0xcL) != 0) {
      for (View v : new View[]{tv1, tv2, tv3, tv4, tv5, tvGroupChange, tvBook}) v.setOnClickListener(onClick);
    }
  }
}
