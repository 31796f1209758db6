/*
 * Hides a VisibilityController while a RecyclerView scrolls forward, and shows it on a backward
 * scroll or when scrolling stops. scrollState remembers the last command, so show is sent only
 * after a hide. hide is skipped only while a drag continues with the controls already hidden.
 */
package com.zalreto.view;

import android.support.v7.widget.RecyclerView;

public class ScrollVisibilityController {

    private RecyclerView recyclerView;
    private VisibilityController controller;
    private boolean isDragging = false;

    public ScrollVisibilityController(RecyclerView recyclerView, VisibilityController controller) {
        this.recyclerView = recyclerView;
        this.controller = controller;
        attachListener();
    }

    /**
     * These are declared after the constructor but initialized before its body runs, because Java
     * runs field initializers first.
     */
    private static final int SCROLL_STATE_NONE = 0;
    private static final int SCROLL_STATE_HIDE = 1;

    private int scrollState = SCROLL_STATE_NONE;

    private void showControls() {
        if (scrollState != SCROLL_STATE_NONE) {
            controller.show();
            scrollState = SCROLL_STATE_NONE;
        }
    }

    private void hideControls() {
        // During settling, each event with dy > 0 sends hide again, while a continuing drag sends
        // it only once.
        if (scrollState != SCROLL_STATE_HIDE || (scrollState == SCROLL_STATE_HIDE && !isDragging)) {
            controller.hide();
            scrollState = SCROLL_STATE_HIDE;
        }
    }

    private void attachListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isDragging = false;
                        showControls();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 means the content moved toward later items; a dy of zero counts as a
                // show.
                if (dy > 0) {
                    hideControls();
                } else {
                    showControls();
                }
            }
        });
    }
}
