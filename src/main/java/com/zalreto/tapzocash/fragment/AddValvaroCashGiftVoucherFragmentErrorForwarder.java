/*
 * Passes each Rx error, cast to Throwable, to AddValvaroCashGiftVoucherFragment.onVoucherError
 * along with the stored fragment. Unlike the shared error singletons, this one holds a fragment,
 * so each fragment builds its own.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashGiftVoucherFragmentErrorForwarder implements rx.functions.Action1 {
  private final AddValvaroCashGiftVoucherFragment fragment;

  private AddValvaroCashGiftVoucherFragmentErrorForwarder(AddValvaroCashGiftVoucherFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashGiftVoucherFragment fragment) {
    return new AddValvaroCashGiftVoucherFragmentErrorForwarder(fragment);
  }

  @Override
  public void call(Object error) {
    AddValvaroCashGiftVoucherFragment.onVoucherError(fragment, (Throwable) error);
  }
}
