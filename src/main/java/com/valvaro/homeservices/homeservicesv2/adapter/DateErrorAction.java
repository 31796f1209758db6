/*
 * Singleton onError callback for date click subscriptions. It casts the object to Throwable and
 * forwards it to SlotDateAdapter.DateViewHolder.logError.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import rx.functions.Action1;

final class DateErrorAction implements Action1 {

    private static final DateErrorAction INSTANCE = new DateErrorAction();

    private DateErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        SlotDateAdapter.DateViewHolder.logError(e);
    }
}
