/*
 * Routes each Throwable this subscriber receives to the held filter fragment's showFilterError.
 * Its effect is the same as the other filter error actions, but each creation yields a separate
 * instance.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterErrorHandlerAction implements Action1 {
    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterErrorHandlerAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterErrorHandlerAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showFilterError((Throwable) o);
    }
}
