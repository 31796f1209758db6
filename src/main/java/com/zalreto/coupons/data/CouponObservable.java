package com.zalreto.coupons.data;

import com.zalreto.coupons.CouponsSelection;

import rx.subjects.Subject;

/**
 * Exposes the coupon selection and a Boolean flag, each as a Subject (a PublishSubject, or a BehaviorSubject that replays the latest).
 */
public interface CouponObservable {
    Subject<CouponsSelection, CouponsSelection> observeCoupons();

    Subject<Boolean, Boolean> observeFlag();
}
