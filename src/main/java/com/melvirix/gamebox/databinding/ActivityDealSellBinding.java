/*
 * Declares the views of a sell form that code reaches directly: title, description, zone, price
 * and second-password inputs, a game label, a sell button, an earnings label, a photo list and a
 * navigation bar. It also holds one click listener shared by two of those views. The listener
 * lives in mOnClick and is written only through the abstract setOnClick, so the concrete binding
 * can mark itself dirty and rebind.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityDealSellBinding extends ViewDataBinding {
  @NonNull public final TextView tvGame;
  @NonNull public final Button btnSell;
  @NonNull public final Navigation navigation;
  @NonNull public final EditText etTitle;
  @NonNull public final EditText etDes;
  @NonNull public final EditText etZone;
  @NonNull public final EditText etPrice;
  @NonNull public final EditText etSecondPwd;
  @NonNull public final TextView tvEarnings;
  @NonNull public final RecyclerView rvPhoto;
  /**
   * Null until setOnClick is called.
   */
  @Bindable protected View.OnClickListener mOnClick;
  protected ActivityDealSellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGame, Button btnSell, Navigation navigation, EditText etTitle, EditText etDes, EditText etZone, EditText etPrice, EditText etSecondPwd, TextView tvEarnings, RecyclerView rvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGame = tvGame;
    this.btnSell = btnSell;
    this.navigation = navigation;
    this.etTitle = etTitle;
    this.etDes = etDes;
    this.etZone = etZone;
    this.etPrice = etPrice;
    this.etSecondPwd = etSecondPwd;
    this.tvEarnings = tvEarnings;
    this.rvPhoto = rvPhoto;
  }
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
  /**
   * Returns the last listener passed to setOnClick, or null if none was set.
   */
  @Nullable public View.OnClickListener getOnClick() { return mOnClick; }
}
