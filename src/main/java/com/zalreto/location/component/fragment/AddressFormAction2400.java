/*
 * Adapts a BaseAddressFormFragment into an Action1 whose call forwards each emitted item to
 * access$2400.
 */
package com.zalreto.location.component.fragment;

import rx.functions.Action1;

final class AddressFormAction2400 implements Action1 {
    private final BaseAddressFormFragment fragment;

    private AddressFormAction2400(BaseAddressFormFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseAddressFormFragment fragment) {
        return new AddressFormAction2400(fragment);
    }

    @Override
    public void call(Object arg) {
        // Void has no instances, so only null passes this cast.
        BaseAddressFormFragment.access$2400(fragment, (Void) arg);
    }
}
