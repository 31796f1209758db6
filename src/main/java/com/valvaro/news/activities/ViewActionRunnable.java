package com.valvaro.news.activities;

import android.view.View;

/**
 * Runnable posted on the next animation frame that hides the view (NewsListActivity.hideView).
 */
final class ViewActionRunnable implements Runnable {
    private final View view;

    private ViewActionRunnable(View view) {
        this.view = view;
    }

    static Runnable create(View view) {
        return new ViewActionRunnable(view);
    }

    @Override
    public void run() {
        NewsListActivity.hideView(view);
    }
}
