package com.valvaro.homeservices.homeservicesv2.adapter;

import i.d.c_2;

/**
 * Error callback for deal view holder subscriptions; one shared stateless instance logs through
 * the holder's logger.
 */
final class DealErrorAction implements c_2 {

    private static final DealErrorAction INSTANCE = new DealErrorAction();

    private DealErrorAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        DealsAdapter.DealViewHolder.logError(e);
    }
}
