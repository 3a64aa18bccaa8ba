/*
 * Loads a web page for the signed-in user in a WebView; the URL carries the username, a login
 * time, an MD5 signature and the app id. onCreate builds the URL through initView before loading
 * it. Links followed inside the page load in the same WebView instead of leaving the app.
 */
package com.melvirix.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.Md5Util;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.view.Navigation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QianDaoActivity extends BaseActivity {
    private WebView wv;
    private String url;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, QianDaoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        immersion(true);
        wv = findViewById(R.id.wv_lottery);

        // initView is the only place url is set, so it must run before loadUrl, or loadUrl would
        // get null.
        initView();
        wv.loadUrl(url);
        WebSettings webSet = wv.getSettings();
        webSet.setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient() {
            // Loading the URL itself and returning true keeps every navigation inside this
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initView() {
        String ourl = HttpUrl.URL_RELEASE + "Qiandao/index?";
        // logintime is a 14-digit local time from year to second. The same string goes into both
        // the query and the hashed text, so the two match.
        SimpleDateFormat myfmt = new SimpleDateFormat("yyyyMMddHHmmss");
        String logintime = myfmt.format(new Date(System.currentTimeMillis())).trim();
        // sign is the MD5 of username, appkey, logintime and a fixed trailing segment, in that
        // order. appkey itself appears only inside the hash, never in the query.
        ourl += "username=" + MyApplication.username + "&logintime=" + logintime + "&sign=" + Md5Util.md5("username=" +MyApplication.username +"&key=" + MyApplication.appkey + "&logintime=" + logintime +"&SIGN_SALT_PLACEHOLDER") + "&appid=" + MyApplication.appId;
        url = ourl;
        LogUtils.e(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery;
    }

}
