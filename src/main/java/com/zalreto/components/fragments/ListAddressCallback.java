package com.zalreto.components.fragments;

/**
 * Passes each emission, cast to Void, to ListUserAddressFragment.onAddressEvent.
 */
final class ListAddressCallback implements i.d.c_2 {
    private final ListUserAddressFragment fragment;

    private ListAddressCallback(ListUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(ListUserAddressFragment fragment) {
        return new ListAddressCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onAddressEvent((Void) o);
    }
}
