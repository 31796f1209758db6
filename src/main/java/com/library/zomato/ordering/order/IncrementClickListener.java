/*
 * Adds one more of a dish from a list row. It asks the activity to add the dish and, only if that
 * returns true, raises the item's quantity by one, refreshes the activity's count for it and
 * redraws the list.
 */
package com.library.zomato.ordering.order;

import com.library.zomato.ordering.utils.OrderUtils;
import android.view.View;

import com.library.zomato.ordering.data.Dish;

class IncrementClickListener implements View.OnClickListener {
    final AddressSuggestionAdapter adapter;
    final Dish item;

    IncrementClickListener(AddressSuggestionAdapter adapter, Dish item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        OrderUtils.hideKeyboard(adapter.activity, v);
        if (adapter.activity.addDish(item, true)) {
            item.setQuantity(item.getQuantity() + 1);
            adapter.activity.refreshDishCount(item);
            adapter.notifyDataSetChanged();
        }
    }
}
