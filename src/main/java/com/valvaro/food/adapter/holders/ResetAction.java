package com.valvaro.food.adapter.holders;

import i.d.c_2;

/**
 * Stateless {@link c_2} forwarded to {@link RestaurantViewHolder4#onReset(Void)}
 */
final class ResetAction implements c_2 {

    /**
     * Private constructor
     */
    private ResetAction() {}

    /**
     * The reference to the instance of {@link ResetAction} which is
     * derived as a Singleton.
     */
    private static final ResetAction INSTANCE = new ResetAction();

    /**
     * Returns the singleton {@link ResetAction}.
     * @return The {@link ResetAction} singleton.
     */
    public static c_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless, so one instance is shared across all holders. The emitted value must be castable
     * to Void.
     */
    @Override
    public void call(Object aVoid) {
        RestaurantViewHolder4.onReset((Void) aVoid);
    }
}
