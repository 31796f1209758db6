package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The back button of the home header: behaves as the system back key.
 */
class BackButtonClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    BackButtonClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.onBackPressed();
    }
}
