// Stand-in for DanmakuFlameMaster's DanmakuView: keeps the added items and the play state, renders nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean paused = true;
    private long startTime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only prepared() is called back here; the library also reports timer ticks, shown items and
     * finished drawing.
     */
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakus.addAll(parser.getDanmakus().getItems());
        new Handler(Looper.getMainLooper()).post(() -> {
            prepared = true;
            if (callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void showFPS(boolean show) {
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void release() {
        prepared = false;
        paused = true;
        danmakus.clear();
    }

    /**
     * Keeps counting through pauses, unlike the library's clock, which stops while paused.
     */
    public long getCurrentTime() {
        return startTime == 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
    }
}
