/*
 * Click handler on the location screen that only delegates to the fragment's consumeBackPress and
 * keeps no state of its own.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class LocationConfirmClickListener implements View.OnClickListener {
    final LocationSelectionFragment fragment;

    LocationConfirmClickListener(LocationSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
            fragment.consumeBackPress();
    }


}
