/*
 * Stateless Rx error callback that casts the incoming object to Throwable and passes it to
 * AddValvaroCashFragment.handleCouponError. One shared instance is reused everywhere.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentCouponErrorHandler implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentCouponErrorHandler INSTANCE
      = new AddValvaroCashFragmentCouponErrorHandler();

  private AddValvaroCashFragmentCouponErrorHandler() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.handleCouponError((Throwable) error);
  }
}
