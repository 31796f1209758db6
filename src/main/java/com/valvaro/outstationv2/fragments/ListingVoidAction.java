/*
 * Forwards each Void emission to the held listing fragment's onVoidEvent; the value is always
 * null, since Void has no instances.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingVoidAction implements Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingVoidAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onVoidEvent((Void) o);
    }
}
