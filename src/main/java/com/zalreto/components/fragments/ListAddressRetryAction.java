/*
 * Zero-argument RxJava action that calls the address list fragment's onRetry each time it runs,
 * carrying no value.
 */
package com.zalreto.components.fragments;

final class ListAddressRetryAction implements rx.functions.Action0 {
    private final ListUserAddressFragment fragment;

    private ListAddressRetryAction(ListUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(ListUserAddressFragment fragment) {
        return new ListAddressRetryAction(fragment);
    }

    @Override
    public void call() {
        fragment.onRetry();
    }
}
