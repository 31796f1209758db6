/*
 * Adapts a BaseAddressFormFragment into an Action1 whose call forwards each emitted item to
 * access$3600.
 */
package com.zalreto.location.component.fragment;

import rx.functions.Action1;

final class AddressFormAction3600 implements Action1 {
    private final BaseAddressFormFragment fragment;

    private AddressFormAction3600(BaseAddressFormFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseAddressFormFragment fragment) {
        return new AddressFormAction3600(fragment);
    }

    @Override
    public void call(Object arg) {
        // The argument is passed on uncast, so an object of any type reaches access$3600.
        BaseAddressFormFragment.access$3600(fragment, arg);
    }
}
