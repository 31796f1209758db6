package com.valvaro.food.adapter.holders;

import i.d.c_2;

/**
 * Holds no state, so a single shared instance is reused.
 */
final class ReloadAction implements c_2 {

    private static final ReloadAction INSTANCE = new ReloadAction();

    private ReloadAction() {

    }

    public static c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Passes the Void event to RestaurantViewHolder4.onVoidDone.
        RestaurantViewHolder4.onVoidDone((Void)o);
    }
}
