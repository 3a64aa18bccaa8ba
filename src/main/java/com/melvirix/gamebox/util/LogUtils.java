/*
 * Logs at error level under one shared tag; a null message is logged as the text "null".
 */
package com.melvirix.gamebox.util;

import android.util.Log;

// 日志
public class LogUtils {
    private static final String TAG = "gamebox";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
