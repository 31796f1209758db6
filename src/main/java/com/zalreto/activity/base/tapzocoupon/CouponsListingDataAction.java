/*
 * Receives CouponsListingData from the coupon listing's listing stream. A non-null value sets the
 * available-coupons text, with GONE as the fallback visibility, and is cached on the fragment,
 * which hands it to the next listing it opens; null hides that text instead.
 */
package com.zalreto.activity.base.tapzocoupon;

import android.view.View;

import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.utilities.ViewUtils;

import rx.functions.Action1;

final class CouponsListingDataAction implements Action1 {

    private final ValvaroCouponFragment fragment;

    private CouponsListingDataAction(ValvaroCouponFragment f) {
        fragment = f;
    }

    public static Action1 create(ValvaroCouponFragment f) {
        return new CouponsListingDataAction(f);
    }

    @Override
    public void call(Object o) {

        CouponsListingData couponsListingData = (CouponsListingData) o;

        // Unpack stuff
        if (null != couponsListingData) {

            // Set coupon message
            ViewUtils.setTextOrVisibility(fragment.couponCountText, couponsListingData.msg, View.GONE);

            // set local coupons listing for retrieval if needed
            fragment.couponsListing = couponsListingData;
        } else {
            // On null the previously cached couponsListing stays as it was.
            ViewUtils.hide(fragment.couponCountText);
        }
    }
}
