package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The overlay over the closed locality search: opens the search.
 */
class LocalityOverlayClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    LocalityOverlayClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.openLocalitySearch();
    }
}
