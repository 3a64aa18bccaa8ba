/*
 * Task hub screen: each tap opens the task list filtered by type, the trial-play screen, or the
 * daily sign-in web page, whose URL dailyAttendanceUrl builds with an MD5 signature.
 */
package com.melvirix.gamebox.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.util.Md5Util;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.Navigation;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ImmersionBar.with(this).statusBarColor(R.color.common_transparent).statusBarDarkFont(false).init();
    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        setViewFitsSystemWindowsF(findViewById(R.id.toolbar));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View view) {
        // One TaskClassifyActivity intent is prepared for every tap; only the first two cases
        // start it, with taskType 2 or 1.
        Intent intent = new Intent(this, TaskClassifyActivity.class);
        switch (view.getId()) {
            case R.id.cl_new:
                //新手任务
                intent.putExtra("taskType", 2);
                startActivity(intent);
                break;
            case R.id.cl_daily:
                //每日任务
                intent.putExtra("taskType", 1);
                startActivity(intent);
                break;
            case R.id.cl_game:
                //试玩赚礼
                Util.skip(this, TaskTryActivity.class);
                break;
            case R.id.cl_sign:
                //每日签到
                Util.openWeb(this, getString(R.string.task_title3), dailyAttendanceUrl());
                break;
        }
    }

    /**
     * 获取签到web地址
     * @return Url
     */
    @SuppressLint("SimpleDateFormat")
    private String dailyAttendanceUrl(){
        // Local time as a 14-digit string from year down to second; the same value goes into both
        // the signed text and the URL, so the two match.
        String logintime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())).trim();
        StringBuilder Md5Str = new StringBuilder();
        Md5Str.append("username=").append(MyApplication.username);
        Md5Str.append("&key=").append(MyApplication.appkey);
        Md5Str.append("&logintime=").append(logintime);
        // The signed text is username, key and logintime in this fixed order, then a salt;
        // changing the order or separators changes the hash.
        Md5Str.append("&YOUR_SIGN_SALT");
        //用户签名
        String sign = Md5Util.md5(Md5Str.toString());

        //获取签到Url
        StringBuilder result = new StringBuilder();
        result.append(HttpUrl.URL_DAILY_ATTENDANCE);
        // The query carries username, logintime, sign and appid but not the key, which only enters
        // through the signature.
        result.append("?username=").append(MyApplication.username);
        result.append("&logintime=").append(logintime);
        result.append("&sign=").append(sign);
        result.append("&appid=").append(MyApplication.appId);

        return result.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }
}
