/*
 * Extends the danmaku library's spanned text renderer to give each danmaku a background: a
 * translucent rounded rectangle covering its painted width and height.
 */
package com.melvirix.gamebox.ui.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/** Draws each danmaku on a translucent rounded background. */
public class BackgroundCacheStuffer extends SpannedCacheStuffer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public BackgroundCacheStuffer(Context context) {
        // ARGB black with alpha 0x66, which is 102 of 255 or about 40 percent opaque.
        paint.setColor(0x66000000);
        // 10 dp converted to pixels, so at density 3 the corner radius is 30 px.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        canvas.drawRoundRect(new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight), radius, radius, paint);
    }
}
