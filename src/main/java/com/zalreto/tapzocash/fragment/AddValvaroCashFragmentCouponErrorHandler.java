package com.zalreto.tapzocash.fragment;

/**
 * Shared stateless callback for coupon errors; each value must be a Throwable and goes to
 * handleCouponError.
 */
final class AddValvaroCashFragmentCouponErrorHandler implements i.d.c_2 {
  private static final AddValvaroCashFragmentCouponErrorHandler INSTANCE
      = new AddValvaroCashFragmentCouponErrorHandler();

  private AddValvaroCashFragmentCouponErrorHandler() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.handleCouponError((Throwable) error);
  }
}
