/*
 * Orders dishes by ascending price. compare casts both arguments to Dish, so any other element
 * type throws ClassCastException, and equal prices give 0, so a stable sort keeps their order.
 */
package com.library.zomato.ordering.order;

import java.util.Comparator;

import com.library.zomato.ordering.data.Dish;

class ItemPriceComparator implements Comparator {
    final ItemSelectionDialogFragment fragment;

    ItemPriceComparator(ItemSelectionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object obj, Object another) {
        return comparePrice((Dish) obj, (Dish) another);
    }

    public int comparePrice(Dish item, Dish item1) {
        return item.getPrice() > item1.getPrice() ? 1 : item.getPrice() < item1.getPrice() ? -1 : 0;
    }
}
