package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

/**
 * {@link Action1} to handle errors of the refresh click stream
 */
final class RefreshErrorAction implements Action1 {

    /**
     * Private constructor
     */
    private RefreshErrorAction() {}

    /**
     * The reference to the instance of {@link RefreshErrorAction} which is
     * derived as a Singleton.
     */
    private static final RefreshErrorAction INSTANCE = new RefreshErrorAction();

    /**
     * Returns the singleton {@link RefreshErrorAction}.
     * @return The {@link RefreshErrorAction} singleton.
     */
    public static Action1 getInstance() {
        // One shared stateless instance serves every card, since the handler only logs.
        return INSTANCE;
    }

    /**
     * The cast assumes the stream passes only Throwables to this error handler.
     */
    @Override
    public void call(Object throwable) {
        OrderStatusViewHolder.logRefreshError((Throwable) throwable);
    }
}
