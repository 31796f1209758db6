/*
 * Singleton onError callback that casts the received object to Throwable and passes it to
 * DealsAdapter.DealViewHolder.logError.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import rx.functions.Action1;

final class DealErrorAction implements Action1 {

    private static final DealErrorAction INSTANCE = new DealErrorAction();

    private DealErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        DealsAdapter.DealViewHolder.logError(e);
    }
}
