/*
 * Plays an H5 game in a WebView whose title is the game name. startself packs the name and both
 * addresses into the intent, and init reads them back.
 */
package com.melvirix.gamebox.ui.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityWxPayBinding;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;

/** H5 游戏：在 WebView 中打开游戏的 openurl（没有时用 weburl） */
public class H5WebActivity extends BaseDataBindingActivity<ActivityWxPayBinding> {

    /**
     * Both addresses are passed through, and init decides which one to load.
     */
    public static void startself(Context context, String gamename, String weburl, String openurl) {
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra("gamename", gamename);
        intent.putExtra("weburl", weburl);
        intent.putExtra("openurl", openurl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        mBinding.navigation.setTitle(getIntent().getStringExtra("gamename"));
        mBinding.web.getSettings().setJavaScriptEnabled(true);
        // DOM storage is enabled alongside JavaScript for pages that keep state in web storage.
        mBinding.web.getSettings().setDomStorageEnabled(true);
        mBinding.web.setWebViewClient(new WebViewClient());
        String openurl = getIntent().getStringExtra("openurl");
        // openurl is preferred. A null or empty openurl falls back to weburl.
        mBinding.web.loadUrl(TextUtils.isEmpty(openurl) ? getIntent().getStringExtra("weburl") : openurl);
    }
}
