/*
 * Shows the trading notice screen, supplying only its layout.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;

//交易公告详情页
public class DealNoticeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_notice;
    }
}
