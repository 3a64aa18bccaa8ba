/*
 * Shows the listed account passed in the DEAL_* extras and creates an order when the user picks a
 * pay button. pay sends the deal id and the chosen method to GetDataImpl.payForDeal. A code of "1"
 * opens WxPayActivity with a PayBean built from the answer's data, sets result 200 for the caller
 * and closes the screen. Any other code shows the message and keeps the screen open.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.PayBean;
import com.melvirix.gamebox.domain.ResultCode;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.ResultCallback;

import okhttp3.Request;

/** Order confirmation for a listed account: creates the order and opens the pay page. */
public class DealPayActivity extends BaseActivity {
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("DEAL_ID");
        glide(intent.getStringExtra("DEAL_PIC"), findViewById(R.id.iv_pic));
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("DEAL_TITLE"));
        ((TextView) findViewById(R.id.tv_gamename)).setText(intent.getStringExtra("DEAL_GAMENAME"));
        ((TextView) findViewById(R.id.tv_desc)).setText(intent.getStringExtra("DEAL_DESC"));
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + intent.getStringExtra("DEAL_PRICE"));
        // btn_zfb passes true as alipay and btn_wechat passes false; both lead to the same pay
        // page on success.
        findViewById(R.id.btn_zfb).setOnClickListener(v -> pay(true));
        findViewById(R.id.btn_wechat).setOnClickListener(v -> pay(false));
    }

    private void pay(boolean alipay) {
        // A true from checkClick drops the tap before any request is made.
        if (checkClick()) {
            return;
        }
        GetDataImpl.getInstance(this).payForDeal(alipay, id, new ResultCallback<ResultCode>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(ResultCode response) {
                if (!"1".equals(response.code)) {
                    toast(response.msg);
                    return;
                }
                Intent intent = new Intent(mContext, WxPayActivity.class);
                intent.putExtra("payBean", new PayBean(response.data));
                startActivity(intent);
                // setResult must come before finish, or the starting activity would not receive
                // 200.
                setResult(200);
                finish();
            }
        });
    }
}
