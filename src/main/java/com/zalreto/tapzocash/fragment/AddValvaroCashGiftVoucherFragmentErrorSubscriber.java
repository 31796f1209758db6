/*
 * Shared Action1 with no state of its own that casts each error to Throwable and delegates it to
 * AddValvaroCashGiftVoucherFragment.logError.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashGiftVoucherFragmentErrorSubscriber implements rx.functions.Action1 {
  private static final AddValvaroCashGiftVoucherFragmentErrorSubscriber INSTANCE
      = new AddValvaroCashGiftVoucherFragmentErrorSubscriber();

  private AddValvaroCashGiftVoucherFragmentErrorSubscriber() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashGiftVoucherFragment.logError((Throwable) error);
  }
}
