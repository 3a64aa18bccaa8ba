/*
 * Extends the standard GSY player so that starting playback also starts an attached danmaku view
 * and queues the stored comment strings on it, one second apart. The danmaku context, view and
 * strings are set from outside before playback; if any of them is missing, playback starts with no
 * danmaku. onAutoCompletion releases the player and then notifies the finish listener.
 */
package com.melvirix.gamebox.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/** Video player that feeds its video's comments to a danmaku view when playback starts. */
public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {
    private DanmakuContext danmakuContext;
    private DanmakuView mDanmakuView;
    private List<String> danmus;
    private FinishListener finishListener;

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDanmakuContext(DanmakuContext danmakuContext) {
        this.danmakuContext = danmakuContext;
    }

    public void setDanmakuView(DanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    public void setDanmus(List<String> danmus) {
        this.danmus = danmus;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (mDanmakuView == null || danmakuContext == null || danmus == null) {
            return;
        }
        if (mDanmakuView.isPrepared()) {
            sendDanmus();
        } else {
            // A freshly bound page's danmaku view finishes preparing on the main looper.
            post(() -> {
                // The posted check runs only once; if the view is still not prepared by then, no
                // comments are sent for this start.
                if (mDanmakuView.isPrepared()) sendDanmus();
            });
        }
    }

    private void sendDanmus() {
        mDanmakuView.start();
        // Each comment scrolls right to left and starts one second after the one before it,
        // counted from the view's current time; three comments at 5000 ms show at 5000, 6000 and
        // 7000 ms.
        for (int i = 0; i < danmus.size(); i++) {
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
            danmaku.text = danmus.get(i);
            danmaku.padding = 5;
            danmaku.textSize = 25f;
            danmaku.textColor = Color.WHITE;
            danmaku.setTime(mDanmakuView.getCurrentTime() + i * 1000L);
            mDanmakuView.addDanmaku(danmaku);
        }
    }

    /** Playback reached the end. */
    public void onAutoCompletion() {
        release();
        // release has already run, so the listener sees a released player.
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    public interface FinishListener {
        void onFinish();
    }
}
