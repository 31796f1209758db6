package com.valvaro.news.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Shows the pages of a list adapter one at a time, like a stack of cards: an upward fling turns
 * to the next page, a downward fling back to the previous one. The listener hears of every page
 * turned to.
 */
public class FlipView extends FrameLayout {

    public interface OnFlipListener {
        void onPageFlipped(FlipView flipView, int position, long itemId);
    }

    private static final long FLIP_DURATION_MS = 250;
    private static final float OVER_FLIP_ALPHA = 0.85f;

    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (adapter != null && currentPage >= adapter.getCount()) {
                currentPage = Math.max(0, adapter.getCount() - 1);
            }
            showPage();
        }

        @Override
        public void onInvalidated() {
            showPage();
        }
    };

    private ListAdapter adapter;
    private OnFlipListener listener;
    private OverFlipMode overFlipMode = OverFlipMode.GLOW;
    private int currentPage;
    private View pageView;

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                return velocityY < 0 ? turnBy(1) : turnBy(-1);
            }
        });
    }

    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        currentPage = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        showPage();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnFlipListener(OnFlipListener listener) {
        this.listener = listener;
    }

    public void setOverFlipMode(OverFlipMode overFlipMode) {
        this.overFlipMode = overFlipMode;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Turns straight to the page, without animation.
     */
    public void flipTo(int page) {
        if (page < 0 || page >= getPageCount()) {
            return;
        }
        currentPage = page;
        showPage();
        notifyFlipped();
    }

    /**
     * Turns to the page with a short fade, as a flip by hand does.
     */
    public void smoothFlipTo(int page) {
        if (page < 0 || page >= getPageCount() || page == currentPage) {
            return;
        }
        animate().alpha(0f).setDuration(FLIP_DURATION_MS / 2).withEndAction(() -> {
            flipTo(page);
            animate().alpha(1f).setDuration(FLIP_DURATION_MS / 2).start();
        }).start();
    }

    private boolean turnBy(int step) {
        int target = currentPage + step;
        if (target < 0 || target >= getPageCount()) {
            overFlip();
            return false;
        }
        smoothFlipTo(target);
        return true;
    }

    private void overFlip() {
        if (overFlipMode == OverFlipMode.GLOW) {
            animate().alpha(OVER_FLIP_ALPHA).setDuration(FLIP_DURATION_MS / 2)
                    .withEndAction(() -> animate().alpha(1f).setDuration(FLIP_DURATION_MS / 2).start()).start();
        } else {
            animate().translationY(getHeight() * 0.05f).setDuration(FLIP_DURATION_MS / 2)
                    .withEndAction(() -> animate().translationY(0f).setDuration(FLIP_DURATION_MS / 2).start()).start();
        }
    }

    private void showPage() {
        if (adapter == null || adapter.getCount() == 0) {
            removeAllViews();
            pageView = null;
            return;
        }
        // Pages of the adapter differ in type, so each page gets a view of its own.
        View view = adapter.getView(currentPage, null, this);
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageView = view;
    }

    private void notifyFlipped() {
        if (listener != null && adapter != null) {
            listener.onPageFlipped(this, currentPage, adapter.getItemId(currentPage));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Vertical flings turn pages; taps still reach the page's own views.
        gestureDetector.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
