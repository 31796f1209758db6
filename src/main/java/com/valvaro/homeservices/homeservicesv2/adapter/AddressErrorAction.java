package com.valvaro.homeservices.homeservicesv2.adapter;

import i.d.c_2;

/**
 * Error callback for address view holder subscriptions; one shared stateless instance logs through
 * the holder's logger.
 */
final class AddressErrorAction implements c_2 {

    private static final AddressErrorAction INSTANCE = new AddressErrorAction();

    private AddressErrorAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        AddressAdapter.AddressViewHolder.logError(e);
    }
}
