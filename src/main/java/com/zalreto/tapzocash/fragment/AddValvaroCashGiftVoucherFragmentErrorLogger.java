/*
 * Stateless singleton Rx error callback that casts its argument to Throwable and hands it to
 * AddValvaroCashGiftVoucherFragment.ignoreError; one instance is reused.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashGiftVoucherFragmentErrorLogger implements rx.functions.Action1 {
  private static final AddValvaroCashGiftVoucherFragmentErrorLogger INSTANCE
      = new AddValvaroCashGiftVoucherFragmentErrorLogger();

  private AddValvaroCashGiftVoucherFragmentErrorLogger() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashGiftVoucherFragment.ignoreError((Throwable) error);
  }
}
