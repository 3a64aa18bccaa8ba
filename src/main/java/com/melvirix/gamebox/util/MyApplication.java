/*
 * Application subclass that at startup initializes OkGo, restores login fields from the "user"
 * SharedPreferences into public static fields, and tracks every live activity in a static list.
 * Other classes read and write these statics directly, so memory and stored prefs stay in step
 * only through setUserData, logout and the Util save methods. The static context is set in
 * onCreate, so helpers here work only after the application has been created.
 */
package com.melvirix.gamebox.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lzy.okgo.OkGo;
import com.melvirix.gamebox.domain.UserInfo;

import java.util.ArrayList;
import java.util.List;

// 应用入口：全局登录状态与活动列表
public class MyApplication extends Application {
    public static Context context;
    /**
     * Activities are added when created and removed when destroyed, so the list holds them in
     * creation order while they exist.
     */
    public static final List<Activity> activities = new ArrayList<>();
    public static final String appId = "1";
    public static final String appkey = "YOUR_APP_KEY";
    public static final String phoneType = "1";
    public static String imei = "";

    public static boolean isLogined;
    public static String id = "", username = "", nickname = "", headimgurl = "", token = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        OkGo.getInstance().init(this);
        SharedPreferences sp = Util.sp(this);
        // Logged in only when the stored flag is exactly "1"; a missing key gives "" and so false.
        isLogined = "1".equals(sp.getString("isLogin", ""));
        id = sp.getString("id", "");
        username = sp.getString("username", "");
        nickname = sp.getString("nickname", "");
        // The stored "avatar" key fills headimgurl.
        headimgurl = sp.getString("avatar", "");
        token = sp.getString("token", "");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static String getImei() {
        try {
            // Queried again on every call and cached into the static imei field.
            imei = ((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // Android 10 起普通应用无法读取 IMEI
            imei = null;
        }
        // Falls back to ANDROID_ID whenever no device id could be read.
        if (imei == null) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei;
    }

    /**
     * Updates the name and avatar fields and persists only nickname and avatar; id, token and
     * isLogined stay unchanged.
     */
    public static void setUserData(UserInfo.UinfoBean uinfo) {
        username = uinfo.getLogin();
        nickname = uinfo.getNicename();
        headimgurl = uinfo.getAvatar();
        Util.saveNickname(context, nickname);
        Util.saveAvatar(context, headimgurl);
    }

    public static void logout() {
        isLogined = false;
        id = username = nickname = headimgurl = token = "";
        // clear removes every key in the "user" prefs, including the token and the stored
        // password.
        Util.sp(context).edit().clear().apply();
    }
}
