/*
 * Single shared error handler for features-filter click streams. It casts each emitted object to
 * Throwable and logs it through FeaturesFilterViewHolder.
 */
package com.valvaro.bus.listing.filters;

import rx.functions.Action1;

final class FeaturesErrorAction implements Action1 {

    private static final FeaturesErrorAction INSTANCE = new FeaturesErrorAction();

    private FeaturesErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        FeaturesFilterViewHolder.logError((Throwable) o);
    }
}
