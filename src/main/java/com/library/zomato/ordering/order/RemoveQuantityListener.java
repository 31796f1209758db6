/*
 * Handles a tap on a cart row's remove control. It focuses the cart list and lowers the row's
 * OrderItem quantity by one without going below zero, then redraws and reports the change to the
 * activity with code 0. Finally it hides the cart when the adapter's groups are empty and
 * refreshes it otherwise.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.ExpandableListView;

import com.library.zomato.ordering.data.OrderItem;

class RemoveQuantityListener implements View.OnClickListener {
    final DeliveryCartAdapter adapter;
    final OrderItem item;

    RemoveQuantityListener(DeliveryCartAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        adapter.activity.cartItemsList
                .setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        adapter.activity.cartItemsList.requestFocus();

        if (item.getQuantity() > 1) {
            item.setQuantity(item.getQuantity() - 1);
            adapter.notifyDataSetChanged();
        } else {
            // A quantity of 1 or less becomes 0; e.g. 1 gives 0 and 0 stays 0.
            item.setQuantity(item.getQuantity() - 1 > 0 ? item.getQuantity() - 1
                    : 0);
            adapter.groups.remove(item);
            adapter.notifyDataSetChanged();
        }

        adapter.activity.changeItemQuantity(item, 0);
        if (adapter.groups.isEmpty()) {
            adapter.activity.hideCart();
        } else {
            adapter.activity.refreshCart();
        }

    }
}
