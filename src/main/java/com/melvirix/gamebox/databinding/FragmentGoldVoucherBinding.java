/*
 * Describes a form with a count field, a game selector label and a computed total, driven by one
 * click listener. The Impl subclass adds two private buttons and the text watcher that recomputes
 * tvNumber.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_gold_voucher: the gold cost shown in tvNumber follows the count typed in et, 100 gold each. */
public abstract class FragmentGoldVoucherBinding extends ViewDataBinding {
  @NonNull public final EditText et;
  @NonNull public final TextView tvGame;
  @NonNull public final TextView tvNumber;
  /**
   * Shared by tvGame and the two private buttons, so one handler serves all three.
   */
  @Bindable protected View.OnClickListener mOnClick;

  protected FragmentGoldVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText et, TextView tvGame, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.tvGame = tvGame;
    this.tvNumber = tvNumber;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
