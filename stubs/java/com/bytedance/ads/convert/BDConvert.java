// Stand-in for ByteDance's BDConvert: ad conversion tracking that reports nothing.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
    }
}
