package com.library.zomato.ordering.order;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the home root layout and fits the locality list to its height whenever the height
 * changes (for example when the keyboard opens or closes).
 */
class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ZomatoOrderingHome home;
    final View layout;
    int lastHeight = 0;

    HomeLayoutListener(ZomatoOrderingHome home, View layout) {
        this.home = home;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        int height = layout.getHeight();
        if (home.destroyed || home.localityListView == null || height <= 0 || height == lastHeight) {
            return;
        }
        lastHeight = height;
        home.resizeLocalityList(height, home.scrollDelay);
    }
}
