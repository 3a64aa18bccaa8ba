/*
 * Turns a RecyclerView into a pager of one item per page by attaching a PagerSnapHelper. It
 * reports three events to a listener: the first layout that has children, the page a scroll
 * settles on, and each page that leaves the window. The last scroll delta is kept so a detach can
 * report which way the list was moving. The load-more footer is filtered out of both selection and
 * release. The snap helper and the child listener are attached when the manager joins a
 * RecyclerView's window.
 */
package com.melvirix.gamebox.ui.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** LinearLayoutManager that snaps one page at a time and reports page selection and release. */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * Signed delta of the most recent scroll call, read when a child detaches; with the normal
     * layout order chosen in the constructor, a positive value means moving toward later items.
     */
    private int drift;
    /**
     * Position last reported to the listener; it stays -1 until the first layout reports page 0.
     */
    private int current = -1;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Fires once, on the first layout that yields a child, so the first page is announced
        // before any scroll happens.
        if (current == -1 && getChildCount() > 0 && listener != null) {
            current = 0;
            listener.onInitComplete(getChildAt(0));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only a fully settled scroll counts, so the page is read after the snap has finished
        // moving.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View view = snapHelper.findSnapView(this);
        if (view == null || !feedItem(view)) {
            return;
        }
        int position = getPosition(view);
        // Settling back on the same page reports nothing. isBottom compares against getItemCount,
        // the adapter's full item count, so with 10 items only position 9 is the bottom.
        if (position != current) {
            current = position;
            listener.onPageSelected(position, position == getItemCount() - 1, view);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling so a child detached during this scroll reports the right
        // direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (listener != null && feedItem(view)) {
            // isNext is true when the last delta was zero or positive, that is, toward later
            // items; the position is asked of the RecyclerView for the detaching view.
            listener.onPageRelease(drift >= 0, recyclerView.getChildAdapterPosition(view), view);
        }
    }

    /** The load-more footer is no page of the feed. */
    private boolean feedItem(View view) {
        return getItemViewType(view) != BaseQuickAdapter.LOAD_MORE_VIEW;
    }

    public interface OnViewPagerListener {
        void onInitComplete(View view);

        void onPageRelease(boolean isNext, int position, View view);

        void onPageSelected(int position, boolean isBottom, View view);
    }
}
