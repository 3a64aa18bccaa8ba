/*
 * Holds a fixed int amount plus a checked flag that can be toggled; the flag starts false because
 * the constructor never sets it.
 */
package com.melvirix.gamebox.domain;

/** 平台币充值金额选项 */
public class PtbBean {
    private int amount;
    private boolean checked;

    public PtbBean(int amount) {
        this.amount = amount;
    }
    public int getAmount() { return amount; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
