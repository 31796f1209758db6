/*
 * Handles a tap on a cart row's add control by raising that row's OrderItem quantity by one, then
 * redrawing the cart list and notifying the activity.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.ExpandableListView;

import com.library.zomato.ordering.data.OrderItem;

class AddQuantityListener implements View.OnClickListener {
    final DeliveryCartAdapter adapter;
    final OrderItem item;

    AddQuantityListener(DeliveryCartAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        // Focus goes to the list before its children, which pulls focus off any focused child such
        // as the instructions field.
        adapter.activity.cartItemsList
                .setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        adapter.activity.cartItemsList.requestFocus();

        item.setQuantity(item.getQuantity() + 1);
        adapter.notifyDataSetChanged();
        adapter.activity.refreshCart();
        adapter.activity.changeItemQuantity(item, 1);
    }
}
