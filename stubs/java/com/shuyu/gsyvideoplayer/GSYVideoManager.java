// Stand-in for GSYVideoPlayer's GSYVideoManager: the shared mute flag; there is no playback to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }
}
