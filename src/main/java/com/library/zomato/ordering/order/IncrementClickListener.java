package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.Dish;

/**
 * Adds one more of the item to the cart, but only when the fragment's canAddItem check allows it.
 */
class IncrementClickListener implements View.OnClickListener {
    final AddressSuggestionAdapter adapter;
    final Dish item;

    IncrementClickListener(AddressSuggestionAdapter adapter, Dish item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        adapter.fragment.keyboardHelper.dismissKeyboard(v);
        if (adapter.fragment.canAddItem(item, true)) {
            item.setQuantity(item.getQuantity() + 1);
            adapter.fragment.addItemToCart(item);
            // Redraws the rows so the new quantity shows at once.
            adapter.notifyDataSetChanged();
        }
    }
}
