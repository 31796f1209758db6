/*
 * Takes a DeepLinkInfo and stores it on the detail fragment. A booking id that is not empty is
 * copied to the fragment and its booking is fetched. A source that is not empty is appended to
 * SOURCE to form OFFICIAL_SOURCE. The deal detail is then loaded in every case.
 */
package com.valvaro.deals_v2.fragments;

import android.text.TextUtils;

import com.valvaro.deals_v2.model.DeepLinkInfo;

import rx.functions.Action1;

final class DealDetailDataAction implements Action1<DeepLinkInfo> {

    private final DealDetailFragment fragment;

    private DealDetailDataAction(final DealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<DeepLinkInfo> create(final DealDetailFragment fragment) {
        return new DealDetailDataAction(fragment);
    }

    @Override
    public void call(final DeepLinkInfo deepLinkInfo) {
        fragment.deepLinkInfo = deepLinkInfo;
        // TextUtils.isEmpty is true for both null and zero-length text, so either one skips the
        // booking fetch.
        if (!TextUtils.isEmpty(deepLinkInfo.bookingId)) {
            fragment.bookingId = deepLinkInfo.bookingId;
            fragment.getUserBooking(deepLinkInfo.bookingId);
        }

        if (!TextUtils.isEmpty(deepLinkInfo.source)) {
            fragment.OFFICIAL_SOURCE = fragment.SOURCE
                    + deepLinkInfo.source;
        }

        fragment.loadDealDetail();

    }

}
