package com.library.zomato.ordering.order;

import com.library.zomato.ordering.data.CartEntry;

import java.util.ArrayList;

/**
 * Subzone list that starts with the form's current-location subzone as its only element.
 */
class CategoryItemList extends ArrayList<CartEntry> {

    final SubzoneWatcher owner;

    CategoryItemList(SubzoneWatcher owner) {

        this.owner = owner;

        add(owner.fragment.currentLocationSubzone);

    }
}
