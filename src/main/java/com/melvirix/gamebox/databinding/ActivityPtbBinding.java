/*
 * Base binding that holds seven views found by id as public fields: two button texts, an edit
 * text, a LinearLayout, a list and two content texts. It declares no bindable variables, so the
 * screen code fills and wires these views itself.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPtbBinding extends ViewDataBinding {
  @NonNull public final TextView btnWechat;
  @NonNull public final TextView btnZfb;
  @NonNull public final EditText etCustom;
  @NonNull public final LinearLayout llCustom;
  @NonNull public final RecyclerView rv;
  @NonNull public final TextView tvCountContent;
  @NonNull public final TextView tvPtbContent;
  protected ActivityPtbBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnWechat, TextView btnZfb, EditText etCustom, LinearLayout llCustom, RecyclerView rv, TextView tvCountContent, TextView tvPtbContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWechat = btnWechat;
    this.btnZfb = btnZfb;
    this.etCustom = etCustom;
    this.llCustom = llCustom;
    this.rv = rv;
    this.tvCountContent = tvCountContent;
    this.tvPtbContent = tvPtbContent;
  }
}
