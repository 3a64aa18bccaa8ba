/*
 * Loads the "url" extra in a WebView with JavaScript enabled. The page's own title is used only
 * when no "title" extra was given.
 */
package com.melvirix.gamebox.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityWxPayBinding;

/** 网页：在 WebView 中打开 "url"，标题取 "title"，没有时取网页标题 */
public class MessageDetailsActivity extends BaseDataBindingActivity<ActivityWxPayBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        mBinding.navigation.setTitle(title);
        mBinding.web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        mBinding.web.setWebViewClient(new WebViewClient());
        // The title callback is installed only when the title is missing, so a supplied title is
        // never overwritten by the page.
        if (TextUtils.isEmpty(title)) {
            mBinding.web.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String t) {
                    mBinding.navigation.setTitle(t);
                }
            });
        }
        mBinding.web.loadUrl(getIntent().getStringExtra("url"));
    }
}
