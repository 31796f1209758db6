/*
 * Rx callback that ignores the emitted item and makes the detailed FAQ fragment fetch its FAQ
 * details again on each emission.
 */
package com.zalreto.customersupport.fragments;

final class DetailedFaqRefreshAction implements rx.functions.Action1 {

    private final CustomerSupportDetailedFaqFragment fragment;

    private DetailedFaqRefreshAction(CustomerSupportDetailedFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportDetailedFaqFragment fragment) {
        return new DetailedFaqRefreshAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.fetchFaqDetails();
    }
}
