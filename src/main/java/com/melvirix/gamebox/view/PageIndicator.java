/*
 * Draws one dot per adapter item and highlights the dot of the first completely visible position.
 * It redraws whenever the attached list scrolls or its adapter reports a full data change. Until a
 * list is attached, onDraw draws nothing.
 */
package com.melvirix.gamebox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Dots under a horizontal RecyclerView, one per item, the first visible one highlighted. */
public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView rv;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must already be set, because its observer is registered here. Only onChanged is
     * handled, so item-range notifications alone do not trigger a redraw.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        rv = recyclerView;
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                invalidate();
            }
        });
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rv == null || rv.getAdapter() == null) return;
        int count = rv.getAdapter().getItemCount();
        // Requires a LinearLayoutManager. While no item is fully visible the position is -1, so no
        // dot is highlighted.
        int current = ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // Each dot's radius is half the view's height and dots sit four radii apart, centred as a
        // row. For example, height 20, width 200 and 3 items give r 10 and step 40, so the first
        // centre is (200 - 80) / 2 = 60 and the centres are 60, 100 and 140.
        float r = getHeight() / 2f, step = r * 4, x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFF7A1A : 0xFFDDDDDD);
            canvas.drawCircle(x + i * step, r, r, paint);
        }
    }
}
