/*
 * Binds a HotelCancelActivity to a HotelCancellationPolicy captured at creation, so that when a
 * Void-typed event fires, the activity receives that policy together with the event value.
 */
package com.valvaro.hotels.activities;

import com.valvaro.hotels.models.HotelCancellationPolicy;

final class CancelPolicyHandler implements rx.functions.Action1 {

    private final HotelCancelActivity activity;

    /**
     * Fixed at construction; every later call passes this same policy object.
     */
    private final HotelCancellationPolicy policy;

    private CancelPolicyHandler(HotelCancelActivity hotelCancelActivity, HotelCancellationPolicy hotelCancellationPolicy) {
        this.activity = hotelCancelActivity;
        this.policy = hotelCancellationPolicy;
    }

    public static rx.functions.Action1 create(HotelCancelActivity hotelCancelActivity, HotelCancellationPolicy hotelCancellationPolicy) {
        return new CancelPolicyHandler(hotelCancelActivity, hotelCancellationPolicy);
    }

    @Override
    public void call(Object obj) {
        // A Void value can only be null, so the captured policy is the only real input here.
        this.activity.handleCancellationPolicy(this.policy, (Void) obj);
    }
}
