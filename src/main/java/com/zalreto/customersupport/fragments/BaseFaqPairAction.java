/*
 * Rx callback that expects each item to be an android.support Pair and forwards only its first
 * element to the fragment's landingInterface order stream. That stream must be an rx Subject for
 * the cast to succeed.
 */
package com.zalreto.customersupport.fragments;

final class BaseFaqPairAction implements rx.functions.Action1 {

    private final CustomerSupportBaseFaqFragment fragment;

    private BaseFaqPairAction(CustomerSupportBaseFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportBaseFaqFragment fragment) {
        return new BaseFaqPairAction(fragment);
    }

    @Override
    public void call(Object p1) {
        ((rx.subjects.Subject) fragment.landingInterface.getOrderStream()).onNext(((android.support.v4.util.Pair) p1).first);
    }
}
