package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The locality shown in the home header: opens the locality search.
 */
class LocalityHeaderClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    LocalityHeaderClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.openLocalitySearch();
    }
}
