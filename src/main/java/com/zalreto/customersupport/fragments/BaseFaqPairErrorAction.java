/*
 * Rx callback that takes the first element of each emitted Pair and pushes it onto the fragment's
 * landingInterface topic stream, cast to an rx Subject. The Pair's second element is ignored.
 */
package com.zalreto.customersupport.fragments;

final class BaseFaqPairErrorAction implements rx.functions.Action1 {

    private final CustomerSupportBaseFaqFragment fragment;

    private BaseFaqPairErrorAction(CustomerSupportBaseFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportBaseFaqFragment fragment) {
        return new BaseFaqPairErrorAction(fragment);
    }

    @Override
    public void call(Object p1) {
        ((rx.subjects.Subject) fragment.landingInterface.getTopicStream()).onNext(((android.support.v4.util.Pair) p1).first);
    }
}
