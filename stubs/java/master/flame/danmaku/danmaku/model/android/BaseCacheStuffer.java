// Stand-in for DanmakuFlameMaster's BaseCacheStuffer: measures and draws one danmaku item, with a Proxy for its resources.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint);
}
