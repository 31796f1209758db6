/*
 * Delivers each CouponVerifyResponse emitted by an Rx stream to
 * AddValvaroCashFragment.applyCouponResponse with the fragment captured in create. Items of any
 * other type fail the cast with a ClassCastException.
 */
package com.zalreto.tapzocash.fragment;

import com.zalreto.coupons.data.CouponVerifyResponse;

final class AddValvaroCashFragmentCouponVerifySubscriber implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentCouponVerifySubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentCouponVerifySubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.applyCouponResponse(fragment, (CouponVerifyResponse) value);
  }
}
