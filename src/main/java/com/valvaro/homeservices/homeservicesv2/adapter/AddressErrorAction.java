/*
 * Singleton error handler for click subscriptions. It casts the received object to Throwable and
 * passes it to AddressAdapter.AddressViewHolder.logError.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import rx.functions.Action1;

final class AddressErrorAction implements Action1 {

    private static final AddressErrorAction INSTANCE = new AddressErrorAction();

    private AddressErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        AddressAdapter.AddressViewHolder.logError(e);
    }
}
