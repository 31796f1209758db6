/*
 * Error callback for an Rx subscription: it casts the received item to Throwable and passes it to
 * the base FAQ fragment's handleResult with a null result and false.
 */
package com.zalreto.customersupport.fragments;

final class BaseFaqErrorAction implements rx.functions.Action1 {

    private final CustomerSupportBaseFaqFragment fragment;

    private BaseFaqErrorAction(CustomerSupportBaseFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportBaseFaqFragment fragment) {
        return new BaseFaqErrorAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.handleResult(null, false, (Throwable) p1);
    }
}
