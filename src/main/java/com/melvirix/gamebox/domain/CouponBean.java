/*
 * A coupon bought with gold: gold is the int cost, coupon_money and pay_money are strings, and
 * selected is the only observable field, so setSelected notifies views bound to BR.selected.
 */
package com.melvirix.gamebox.domain;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.melvirix.gamebox.BR;

/** 金币兑换的优惠券 */
public class CouponBean extends BaseObservable {
    private String cid;
    private int gold;
    private String coupon_money;
    private String pay_money;
    private boolean selected;

    public String getCid() { return cid; }
    public int getGold() { return gold; }
    public String getCoupon_money() { return coupon_money; }
    public String getPay_money() { return pay_money; }
    @Bindable
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; notifyPropertyChanged(BR.selected); }
}
