package com.zalreto.ui.cabs;

import com.zalreto.coupons.CouponEvent;

import rx.subjects.PublishSubject;

/**
 * An activity that hosts a cabs booking fragment: the fragment posts coupon events on the host's
 * subject.
 */
public interface CabsHost {

    PublishSubject<CouponEvent> getCouponEventSubject();

    PublishSubject<Boolean> getBooleanSubject();
}
