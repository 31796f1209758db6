/*
 * Tap handler that adds its dish to the cart through the item dialog fragment, paired with the
 * fragment's menu item as it stands at click time.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.Dish;

class ItemAddClickListener implements View.OnClickListener {
    final ItemSelectionDialogFragment fragment;
    final Dish item;

    ItemAddClickListener(ItemSelectionDialogFragment fragment, Dish item) {
        this.fragment = fragment;
        this.item = item;
    }

    public void onClick(View view) {
        fragment.addItemToCart(item, fragment.menuItem);
    }
}
