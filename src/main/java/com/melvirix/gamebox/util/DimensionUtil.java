/*
 * Returns the current display width in pixels from the context's resources.
 */
package com.melvirix.gamebox.util;

import android.content.Context;

// 屏幕尺寸
public class DimensionUtil {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
