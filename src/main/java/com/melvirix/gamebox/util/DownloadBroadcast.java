/*
 * Receiver that installs one APK, fixed at construction, when it gets a download-complete
 * broadcast and the file exists.
 */
package com.melvirix.gamebox.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

// 应用更新下载完成后安装
public class DownloadBroadcast extends BroadcastReceiver {
    private final File file;

    public DownloadBroadcast(File file) {
        this.file = file;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The download id is not compared, so any completion broadcast this receiver gets triggers
        // the install while the file is present.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()) && file.exists()) {
            APPUtil.installApk(context, file);
        }
    }
}
