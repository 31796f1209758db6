package com.library.zomato.ordering.order;

/**
 * A group of the cart list: type 0 is the cart's dishes, type 1 the extras shown below them.
 */
class CartSection {

    private final DeliveryMenuActivity activity;
    private final int type;

    CartSection(DeliveryMenuActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    int getType() {
        return type;
    }

}
