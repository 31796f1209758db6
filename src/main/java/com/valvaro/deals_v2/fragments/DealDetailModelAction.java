/*
 * Success consumer for the deal detail. Each DealDetailResponse that is emitted is passed
 * unchanged to onDealLoaded on the fragment given to create.
 */
package com.valvaro.deals_v2.fragments;

import com.valvaro.deals_v2.model.DealDetailResponse;

import rx.functions.Action1;

final class DealDetailModelAction implements Action1<DealDetailResponse> {

    private final DealDetailFragment fragment;

    private DealDetailModelAction(final DealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<DealDetailResponse> create(final DealDetailFragment fragment) {
        return new DealDetailModelAction(fragment);
    }

    @Override
    public void call(final DealDetailResponse detail) {
        fragment.onDealLoaded(detail);
    }

}
