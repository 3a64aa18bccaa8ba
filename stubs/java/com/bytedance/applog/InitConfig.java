// Stand-in for ByteDance AppLog's InitConfig: analytics settings, not used by the no-op AppLog.
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int config) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enabled) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setEnablePlay(boolean enable) {
    }

    public void setLogger(ILogger logger) {
    }
}
