package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

/**
 * {@link Action1} to handle call click errors
 */
final class CallClickErrorAction implements Action1 {

    /**
     * Private constructor
     */
    private CallClickErrorAction() {}

    /**
     * The reference to the instance of {@link CallClickErrorAction} which is
     * derived as a Singleton.
     */
    private static final CallClickErrorAction INSTANCE = new CallClickErrorAction();

    /**
     * Returns the singleton {@link CallClickErrorAction}.
     * @return The {@link CallClickErrorAction} singleton.
     */
    public static Action1 getInstance() {
        // One shared instance is enough because the handler holds no state.
        return INSTANCE;
    }

    /**
     * The cast assumes only Throwables arrive here. The error is logged through the holder's
     * LOG_TAG.
     */
    @Override
    public void call(Object throwable) {
        OrderStatusViewHolder.logCallClickError((Throwable) throwable);
    }
}
