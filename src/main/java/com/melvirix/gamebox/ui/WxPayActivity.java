/*
 * Opens the payment page carried by the "payBean" extra in a WebView with JavaScript enabled.
 */
package com.melvirix.gamebox.ui;

import android.annotation.SuppressLint;
import android.webkit.WebViewClient;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityWxPayBinding;
import com.melvirix.gamebox.domain.PayBean;

/** 网页支付：打开 "payBean" 带来的支付页；支付结果由服务端确认 */
public class WxPayActivity extends BaseDataBindingActivity<ActivityWxPayBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        mBinding.navigation.setTitle("支付");
        mBinding.web.getSettings().setJavaScriptEnabled(true);
        mBinding.web.setWebViewClient(new WebViewClient());
        // The extra is a serialized PayBean. Its data field holds the page address.
        PayBean payBean = (PayBean) getIntent().getSerializableExtra("payBean");
        // The page loads inside this WebView, because it has a plain WebViewClient.
        mBinding.web.loadUrl(payBean.getData());
    }
}
