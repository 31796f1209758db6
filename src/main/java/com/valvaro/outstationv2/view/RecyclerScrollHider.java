/*
 * Watches a RecyclerView's scrolling and drives a ResultCallback. Scroll events with positive dy
 * call onFailure, while other scroll events and the return to idle call onSuccess. With a
 * BottomViewAnimator, this slides the bar away while content scrolls down and brings it back
 * otherwise. The state field records the last call so repeats can be skipped.
 */
package com.valvaro.outstationv2.view;

import android.support.v7.widget.RecyclerView;

import com.valvaro.outstationv2.d.ResultCallback;

public class RecyclerScrollHider {

    private RecyclerView recyclerView;
    private ResultCallback bottomViewAnimator;
    private boolean scrolling = false;
    /**
     * 0 means onSuccess was sent last, or nothing has been sent yet, and 1 means onFailure was;
     * starting at 0 means no onSuccess fires until an onFailure has.
     */
    private int state = 0;

    public RecyclerScrollHider(RecyclerView recyclerView, ResultCallback bottomViewAnimator) {
        this.recyclerView = recyclerView;
        this.bottomViewAnimator = bottomViewAnimator;
        attachScrollListener();
    }

    private void hideView() {
        if (state != 0) {
            bottomViewAnimator.onSuccess();
            state = 0;
        }
    }

    private void showView() {
        // Outside a drag (scrolling false, as after idle), this repeats onFailure on every
        // qualifying event even when state is already 1; during a drag it fires once.
        if (state != 1 || !scrolling) {
            bottomViewAnimator.onFailure();
            state = 1;
        }
    }

    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Reaching idle ends the drag and always requests onSuccess; settling is not
                    // handled, so scrolling stays true from the drag until idle.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrolling = false;
                        hideView();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrolling = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero counts as not downward, so an event with no vertical movement goes
                // to hideView.
                if (dy > 0) {
                    showView();
                } else {
                    hideView();
                }
            }
        });
    }
}
