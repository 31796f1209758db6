/*
 * Adapts a BaseAddressFormFragment into an Action1 whose call forwards each emitted item to
 * access$3300.
 */
package com.zalreto.location.component.fragment;

import rx.functions.Action1;

final class AddressFormAction3300 implements Action1 {
    private final BaseAddressFormFragment fragment;

    private AddressFormAction3300(BaseAddressFormFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseAddressFormFragment fragment) {
        return new AddressFormAction3300(fragment);
    }

    @Override
    public void call(Object arg) {
        // Void has no instances, so only null passes this cast.
        BaseAddressFormFragment.access$3300(fragment, (Void) arg);
    }
}
