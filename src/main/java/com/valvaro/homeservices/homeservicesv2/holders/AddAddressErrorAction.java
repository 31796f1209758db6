/*
 * Stateless error handler, shared as a single instance. It casts the received object to Throwable
 * and logs it under AddAddressViewHolder's tag.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

final class AddAddressErrorAction implements rx.functions.Action1 {

    private static final AddAddressErrorAction INSTANCE = new AddAddressErrorAction();

    private AddAddressErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        AddAddressViewHolder.logError((Throwable) o);
    }
}
