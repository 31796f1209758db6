package com.library.zomato.ordering.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the special instructions typed in the cart footer, which the adapter puts back when it
 * rebuilds the footer.
 */
class SpecialInstructionsWatcher implements TextWatcher {

    final DeliveryCartAdapter adapter;

    SpecialInstructionsWatcher(DeliveryCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.activity.pendingQuery = s.toString();
    }
}
