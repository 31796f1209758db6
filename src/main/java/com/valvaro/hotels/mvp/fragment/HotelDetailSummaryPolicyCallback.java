/*
 * RxJava Action1<Void> that binds a HotelDetailSummaryFragment together with one
 * HotelCancellationPolicy. On each event it passes the fragment, the policy and the event to
 * HotelDetailSummaryFragment.lambda$setupRefundText$5.
 */
package com.valvaro.hotels.mvp.fragment;

import com.valvaro.hotels.models.HotelCancellationPolicy;

final class HotelDetailSummaryPolicyCallback implements rx.functions.Action1<Void> {
    private final HotelDetailSummaryFragment fragment;
    /**
     * The same policy object is supplied on every call; a different policy needs a new callback
     * from create.
     */
    private final HotelCancellationPolicy policy;

    private HotelDetailSummaryPolicyCallback(HotelDetailSummaryFragment hotelDetailSummaryFragment, HotelCancellationPolicy hotelCancellationPolicy) {
        this.fragment = hotelDetailSummaryFragment;
        this.policy = hotelCancellationPolicy;
    }

    public static rx.functions.Action1<Void> create(HotelDetailSummaryFragment hotelDetailSummaryFragment, HotelCancellationPolicy hotelCancellationPolicy) {
        return new HotelDetailSummaryPolicyCallback(hotelDetailSummaryFragment, hotelCancellationPolicy);
    }

    @Override
    public void call(Void event) {
        HotelDetailSummaryFragment.lambda$setupRefundText$5(this.fragment, this.policy, event);
    }
}
