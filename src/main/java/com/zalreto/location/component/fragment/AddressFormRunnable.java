/*
 * Adapts a BaseAddressFormFragment into a Runnable whose run calls access$3500 with that fragment
 * and nothing else.
 */
package com.zalreto.location.component.fragment;

final class AddressFormRunnable implements Runnable {
    private final BaseAddressFormFragment fragment;

    private AddressFormRunnable(BaseAddressFormFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new wrapper.
     */
    public static Runnable create(BaseAddressFormFragment fragment) {
        return new AddressFormRunnable(fragment);
    }

    @Override
    public void run() {
        BaseAddressFormFragment.access$3500(fragment);
    }
}
