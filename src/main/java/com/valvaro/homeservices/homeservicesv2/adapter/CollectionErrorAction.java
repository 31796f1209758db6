/*
 * Singleton onError callback for collection click subscriptions. It casts the object to Throwable
 * and forwards it to CollectionViewHolder.logError.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import rx.functions.Action1;

final class CollectionErrorAction implements Action1 {

    private static final CollectionErrorAction INSTANCE = new CollectionErrorAction();

    private CollectionErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        CollectionAdapter.CollectionViewHolder.logError(e);
    }
}
