/*
 * Fetches the customer-service text once on open and shows it as is in tv_content.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import okhttp3.Request;

/** 联系客服：显示服务端给出的客服联系方式 */
public class ServiceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersion(true);
        TextView tvContent = findViewById(R.id.tv_content);
        NetWork.getInstance().getServiceInfo(new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(ABCResult response) {
                // C is shown as plain text, exactly as the server returns it.
                tvContent.setText(response.getC());
            }
        });
    }
}
