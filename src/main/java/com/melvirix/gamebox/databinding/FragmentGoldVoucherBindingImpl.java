/*
 * Wires the click listener of FragmentGoldVoucherBinding and keeps tvNumber following the count
 * typed into et. setOnClick stores the listener, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and rewires
 * the three clickable views when either bit is set. It attaches the text watcher only on a full
 * rebind.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;

/** Fills fragment_gold_voucher from its variables. */
public class FragmentGoldVoucherBindingImpl extends FragmentGoldVoucherBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final TextView tvSubmit;
  @NonNull private final TextView tvMy;
  /**
   * Runs on each text change in et: an empty field gives 0, and otherwise the parsed count times
   * 100, so typing 3 shows 300. tvNumber is written only here.
   */
  private final InverseBindingListener etTextChanged = () -> TextViewBindingAdapter.setText(tvNumber, String.valueOf(et.length() == 0 ? 0 : Integer.parseInt(et.getText().toString()) * 100));
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGoldVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentGoldVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is et, 1 is tvGame and 3 is tvNumber; slots 4 and 5 are the private buttons.
    super(bindingComponent, root, 0, (EditText) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.tvSubmit = (TextView) bindings[4];
    this.tvMy = (TextView) bindings[5];
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.onClick == variableId) setOnClick((View.OnClickListener) variable);
    else return false;
    return true;
  }

  @Override public void setOnClick(@Nullable View.OnClickListener onClick) {
    this.mOnClick = onClick;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    View.OnClickListener onClick = mOnClick;
    if ((dirtyFlags & 0x3L) != 0) {
      tvGame.setOnClickListener(onClick);
      tvSubmit.setOnClickListener(onClick);
      tvMy.setOnClickListener(onClick);
    }
    // Only bit 0x2 attaches the watcher, so it is installed on the first bind and on
    // invalidateAll, but not when setOnClick alone changes.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.et, null, null, null, etTextChanged);
    }
  }
}
