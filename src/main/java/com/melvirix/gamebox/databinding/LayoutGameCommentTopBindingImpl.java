/*
 * Renders a game's rating summary: five ProgressBars show how many ratings each star level
 * received, and a text shows the total count. setData stores the CBean, sets bit 0x1 and schedules
 * a rebind. executeBindings then reads the nested game, scales every bar to the total and hands
 * the bean's comment list to the RecyclerView's adapter. With no data, all bars read zero against
 * a max of 1 and the count text shows 0.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameDtailsCommentResult;

/** Binds the comment tab header: star distribution bars and the rating count. */
public class LayoutGameCommentTopBindingImpl extends LayoutGameCommentTopBinding {
  /**
   * Only the two views that callers reach through public fields are mapped by id, into slots 7 and
   * 8; slots 1 to 6 hold the bound bars and count text.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_answer, 7);
    sViewsWithIds.put(R.id.rv, 8);
  }
  @NonNull private final ProgressBar mboundView1;
  @NonNull private final ProgressBar mboundView2;
  @NonNull private final ProgressBar mboundView3;
  @NonNull private final ProgressBar mboundView4;
  @NonNull private final ProgressBar mboundView5;
  @NonNull private final TextView mboundView6;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public LayoutGameCommentTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root, five bars, the count text, the answer text and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private LayoutGameCommentTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[7], (RecyclerView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((GameDtailsCommentResult.CBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable GameDtailsCommentResult.CBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    GameDtailsCommentResult.CBean.GameBean game = mData == null ? null : mData.getGame();
    int all = game == null ? 0 : game.getAllNumber();
    ProgressBar[] bars = {mboundView1, mboundView2, mboundView3, mboundView4, mboundView5};
    // Counts run from five stars down to one, so the first bar shows the five-star count; a null
    // game yields five zeros.
    int[] counts = game == null ? new int[5] : new int[]{game.getScorenumber5(), game.getScorenumber4(), game.getScorenumber3(), game.getScorenumber2(), game.getScorenumber1()};
    for (int i = 0; i < 5; i++) {
      // Every bar shares one max, the total rating count, floored at 1 so an empty game never gets
      // a zero max. For example, a total of 40 with 10 five-star ratings fills the first bar to a
      // quarter.
      bars[i].setMax(Math.max(all, 1));
      bars[i].setProgress(counts[i]);
    }
    // Appends a fixed suffix to the total, so a game with no ratings still shows 0 followed by the
    // suffix.
    TextViewBindingAdapter.setText(mboundView6, all + "人评分");
    // Runs only when data is set. The rv adapter must already be a BaseQuickAdapter, and it
    // receives the list from getDatanews().getGl() as its new data.
    if (mData != null) ((BaseQuickAdapter) rv.getAdapter()).setNewInstance(mData.getDatanews().getGl());
  }
}
