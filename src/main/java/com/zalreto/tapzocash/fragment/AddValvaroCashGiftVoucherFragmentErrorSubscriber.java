package com.zalreto.tapzocash.fragment;

/**
 * Stateless singleton, since it holds no fragment; each error is cast to Throwable and passed to
 * logError.
 */
final class AddValvaroCashGiftVoucherFragmentErrorSubscriber implements i.d.c_2 {
  private static final AddValvaroCashGiftVoucherFragmentErrorSubscriber INSTANCE
      = new AddValvaroCashGiftVoucherFragmentErrorSubscriber();

  private AddValvaroCashGiftVoucherFragmentErrorSubscriber() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashGiftVoucherFragment.logError((Throwable) error);
  }
}
