/*
 * Rx Action1 that hands each emitted item to OfflineDriverDetailsFragment.handleDriverDetails for
 * its fragment. Because of the raw type, call casts the item to String, and an item that is not a
 * String throws ClassCastException.
 */
package com.zalreto.ui.offlinecabs;

final class OfflineDriverDetailsCallback implements rx.functions.Action1 {
    private final OfflineDriverDetailsFragment fragment;

    private OfflineDriverDetailsCallback(OfflineDriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OfflineDriverDetailsFragment fragment) {
        return new OfflineDriverDetailsCallback(fragment);
    }

    @Override
    public void call(Object o) {
        OfflineDriverDetailsFragment.handleDriverDetails(fragment, (String) o);
    }
}
