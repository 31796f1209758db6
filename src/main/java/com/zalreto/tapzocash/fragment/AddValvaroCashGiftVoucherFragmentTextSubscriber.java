/*
 * Forwards each CharSequence from an Rx text stream to
 * AddValvaroCashGiftVoucherFragment.onVoucherTextChanged together with the fragment captured in
 * create. Items that are not CharSequences fail the cast.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashGiftVoucherFragmentTextSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashGiftVoucherFragment fragment;

  private AddValvaroCashGiftVoucherFragmentTextSubscriber(AddValvaroCashGiftVoucherFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashGiftVoucherFragment fragment) {
    return new AddValvaroCashGiftVoucherFragmentTextSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashGiftVoucherFragment.onVoucherTextChanged(fragment, (CharSequence) value);
  }
}
