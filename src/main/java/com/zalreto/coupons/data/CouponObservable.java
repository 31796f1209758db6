package com.zalreto.coupons.data;

import com.zalreto.coupons.CouponsSelection;

import rx.subjects.PublishSubject;

/**
 * Exposes the coupon selection and a Boolean flag, each as PublishSubject.
 */
public interface CouponObservable {
    PublishSubject<CouponsSelection> observeCoupons();

    PublishSubject<Boolean> observeFlag();
}
