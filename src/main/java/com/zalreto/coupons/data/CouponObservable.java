package com.zalreto.coupons.data;

import com.zalreto.coupons.CouponsSelection;

import i.k.d_2;

/**
 * Exposes the coupon selection and a Boolean flag, each as d_2.
 */
public interface CouponObservable {
    d_2<CouponsSelection> observeCoupons();

    d_2<Boolean> observeFlag();
}
