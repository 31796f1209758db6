/*
 * Stateless error handler, shared as one instance. It casts the received object to Throwable and
 * logs it under ChangeAddressViewHolder's tag.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

final class ChangeAddressErrorAction implements rx.functions.Action1 {

    private static final ChangeAddressErrorAction INSTANCE = new ChangeAddressErrorAction();

    private ChangeAddressErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ChangeAddressViewHolder.logError((Throwable) o);
    }
}
