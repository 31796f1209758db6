/*
 * Single shared error handler. It casts the received object to Throwable and logs it under
 * AddressViewHolder's tag.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

final class AddressErrorAction implements rx.functions.Action1 {

    private static final AddressErrorAction INSTANCE = new AddressErrorAction();

    private AddressErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        AddressViewHolder.logError((Throwable) o);
    }
}
