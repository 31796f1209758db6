package com.valvaro.homeservices.homeservicesv2.holders;

/**
 * Click handler that pushes true into its subject. The click value is ignored.
 */
final class ChangeAddressClickAction implements i.d.c_2 {

    private final i.k.d_2<Boolean> callback;

    private ChangeAddressClickAction(i.k.d_2<Boolean> callback) {
        this.callback = callback;
    }

    static i.d.c_2 create(i.k.d_2<Boolean> callback) {
        return new ChangeAddressClickAction(callback);
    }

    @Override
    public void call(Object o) {
        callback.a(true);
    }

}
