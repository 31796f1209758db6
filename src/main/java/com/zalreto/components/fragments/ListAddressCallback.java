/*
 * RxJava action that calls the address list fragment's onAddressEvent for each emission.
 */
package com.zalreto.components.fragments;

final class ListAddressCallback implements rx.functions.Action1 {
    private final ListUserAddressFragment fragment;

    private ListAddressCallback(ListUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(ListUserAddressFragment fragment) {
        return new ListAddressCallback(fragment);
    }

    @Override
    public void call(Object o) {
        // A cast to Void succeeds only for null, so the source must emit null items.
        fragment.onAddressEvent((Void) o);
    }
}
