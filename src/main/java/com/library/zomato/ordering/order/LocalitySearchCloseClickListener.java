package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The clear button of the locality search field: empties the query.
 */
class LocalitySearchCloseClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    LocalitySearchCloseClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.localityEditText.setText("");
    }
}
