/*
 * A stateless singleton Action1 with the same body as ListingErrorAction: each emission is cast to
 * Throwable and logged under BusListingFragment.TAG.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingFailureAction implements rx.functions.Action1 {

    private static final ListingFailureAction INSTANCE = new ListingFailureAction();

    private ListingFailureAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        com.zalreto.utilities.Logger.logThrowable(BusListingFragment.TAG, (Throwable) o);
    }
}
