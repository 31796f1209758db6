/*
 * Hands each Void-typed Rx emission to AddValvaroCashGiftVoucherFragment.onSubmitClicked with the
 * stored fragment. Since Void has no instances, only null passes the cast, and the emission alone
 * is the signal.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashGiftVoucherFragmentVoidSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashGiftVoucherFragment fragment;

  private AddValvaroCashGiftVoucherFragmentVoidSubscriber(AddValvaroCashGiftVoucherFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashGiftVoucherFragment fragment) {
    return new AddValvaroCashGiftVoucherFragmentVoidSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashGiftVoucherFragment.onSubmitClicked(fragment, (Void) value);
  }
}
