/*
 * Handles a tap on a dish's add button in the category list when the dish has no variants: it
 * highlights the button and asks the activity to add the dish.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.Dish;

class AddItemClickListener implements View.OnClickListener {

    final Dish item;
    final CategoryAdapter adapter;

    AddItemClickListener(CategoryAdapter adapter, Dish dish) {
        item = dish;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View arg0) {
        adapter.activity.animationHelper.highlight(arg0);
        // Quantity, the activity's count and the list only change when addDish accepts the dish.
        if (adapter.activity.addDish(
                item, true)) {
            int quantity = item.getQuantity();
            // increase quantity by 1
            item.setQuantity(quantity + 1);
            adapter.activity.refreshDishCount(item);
            adapter.notifyDataSetChanged();
        }
    }
}
