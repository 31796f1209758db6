/*
 * Error callback paired with the details action. It casts the received item to Throwable and
 * passes it to handleResult with a null result and false, so one handler in the fragment covers
 * both outcomes.
 */
package com.zalreto.customersupport.fragments;

final class DetailedFaqErrorAction implements rx.functions.Action1 {

    private final CustomerSupportDetailedFaqFragment fragment;

    private DetailedFaqErrorAction(CustomerSupportDetailedFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportDetailedFaqFragment fragment) {
        return new DetailedFaqErrorAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.handleResult(null, false, (Throwable) p1);
    }
}
