// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer; subclasses override measure, drawBackground(d, canvas, left, top), drawStroke(d, line, canvas, left, top, paint), drawText(d, line, canvas, left, top, paint, fromWorkerThread).
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {
    /**
     * Measures one plain line, ignoring spans and line breaks, which the library lays out.
     */
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        paint.setTextSize(danmaku.textSize);
        danmaku.paintWidth = paint.measureText(String.valueOf(danmaku.text)) + 2 * danmaku.padding;
        danmaku.paintHeight = paint.getFontSpacing() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        String line = String.valueOf(danmaku.text);
        drawBackground(danmaku, canvas, left, top);
        drawStroke(danmaku, line, canvas, left + danmaku.padding, top + danmaku.padding - paint.ascent(), paint);
        drawText(danmaku, line, canvas, left + danmaku.padding, top + danmaku.padding - paint.ascent(), paint, false);
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /**
     * Draws no outline here, unlike the library.
     */
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        paint.setColor(danmaku.textColor);
        canvas.drawText(lineText, left, top, paint);
    }
}
