package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

/**
 * Stateless {@link Action1} forwarded to {@link RestaurantViewHolder4#onReset(Void)}
 */
final class ResetAction implements Action1 {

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
    public static Action1 getInstance() {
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
