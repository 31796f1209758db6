/*
 * Observable.OnSubscribe that captures one CouponsListingData; every subscription passes that same
 * captured data object and the new Subscriber to CouponsListingFragment.onSubscribeData.
 */
package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsListingData;

final class CouponsListingSubscribeAction implements rx.Observable.OnSubscribe {

    private final CouponsListingData data;

    private CouponsListingSubscribeAction(CouponsListingData data) {
        this.data = data;
    }

    public static rx.Observable.OnSubscribe create(CouponsListingData data) {
        return new CouponsListingSubscribeAction(data);
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.onSubscribeData(data, (rx.Subscriber) o);
    }

}
