package com.valvaro.homeservices.homeservicesv2.holders;

/**
 * Click handler that pushes true into the subject it was created with. The click value is ignored.
 */
final class AddAddressClickAction implements i.d.c_2 {

    private final i.k.d_2<Boolean> callback;

    private AddAddressClickAction(i.k.d_2<Boolean> callback) {
        this.callback = callback;
    }

    static i.d.c_2 create(i.k.d_2<Boolean> callback) {
        return new AddAddressClickAction(callback);
    }

    @Override
    public void call(Object o) {
        callback.a(true);
    }
}
