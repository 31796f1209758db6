package com.library.zomato.ordering.order;

import com.library.zomato.ordering.data.CartEntry;

import java.util.ArrayList;

/**
 * Cart list that starts with the activity's current cart entry as its only element.
 */
class CategoryItemList extends ArrayList<CartEntry> {

    final SubzoneWatcher owner;

    CategoryItemList(SubzoneWatcher owner) {

        this.owner = owner;

        add(owner.activity.cartEntry);

    }
}
