/*
 * Stateless Action1 shared through one static instance that casts each emitted value to Throwable
 * and passes it to the static CouponsListingFragment.logError, with no fragment involved.
 */
package com.zalreto.coupons.fragments;

final class CouponsListingErrorLogger implements rx.functions.Action1 {

    private static final CouponsListingErrorLogger instance = new CouponsListingErrorLogger();

    private CouponsListingErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.logError((Throwable) o);
    }

}
