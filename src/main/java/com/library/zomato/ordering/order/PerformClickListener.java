/*
 * Forwards a click on the listened view to the stored TextView, so that tap runs whatever click
 * handling the TextView has.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.TextView;

class PerformClickListener implements View.OnClickListener {
    final AddressSuggestionAdapter adapter;
    final TextView view;

    PerformClickListener(AddressSuggestionAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    public void onClick(View v) {
        view.performClick();
    }
}
