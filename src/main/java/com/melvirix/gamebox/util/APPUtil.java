/*
 * Wraps PackageManager and Intent calls for installing an APK, launching or probing other apps,
 * and reading this app's package name, version code and build flavor. installApk builds a content
 * URI through a FileProvider, so the APK must sit under a path that provider exposes. The
 * status-bar helper applies ImmersionBar settings to the given activity.
 */
package com.melvirix.gamebox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;

import androidx.core.content.FileProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.melvirix.gamebox.BuildConfig;
import com.melvirix.gamebox.R;

import java.io.File;

// 应用相关：安装、打开其它应用、版本、渠道
public class APPUtil {

    public static void installApk(Context context, File file) {
        // The authority is the package name plus ".fileProvider" and must equal the provider
        // authority declared for the app, otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, getPackageName(context) + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context such as the application start the installer; the
        // read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void openOtherApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher entry; either case shows the
        // toast and starts nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Util.toast(context, "未安装该应用");
            return;
        }
        context.startActivity(intent);
    }

    public static boolean checkAppIsInstall(Context context, String packageName) {
        // Null or empty names return false without touching PackageManager.
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isApkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Uses the int versionCode field; the exception is declared even though the app's own
        // package is being queried.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /** 渠道号 */
    public static String getAgentId(Context context) {
        // Returns the build flavor name; the context argument is not used.
        return BuildConfig.FLAVOR;
    }

    /** 白色状态栏、深色字体 */
    public static void settoolbar(Window window, Activity activity) {
        ImmersionBar.with(activity).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
    }
}
