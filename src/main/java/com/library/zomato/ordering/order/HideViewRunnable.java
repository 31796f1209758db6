package com.library.zomato.ordering.order;

import android.view.View;

/**
 * Hides the search filter fragment's footer when run. Because it touches a view, it must run on
 * the UI thread.
 */
class HideViewRunnable implements Runnable {
    final SearchFilterFragment fragment;

    HideViewRunnable(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.footer.setVisibility(View.GONE);
    }
}
