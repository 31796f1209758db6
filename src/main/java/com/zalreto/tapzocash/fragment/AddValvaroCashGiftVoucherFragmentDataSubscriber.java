/*
 * Delivers each ApplyGiftVoucherResponse from an Rx stream to
 * AddValvaroCashGiftVoucherFragment.onVoucherResponse together with the fragment captured in
 * create. Items of another type throw a ClassCastException at the cast.
 */
package com.zalreto.tapzocash.fragment;

import com.zalreto.tapzocash.data.ApplyGiftVoucherResponse;

final class AddValvaroCashGiftVoucherFragmentDataSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashGiftVoucherFragment fragment;

  private AddValvaroCashGiftVoucherFragmentDataSubscriber(AddValvaroCashGiftVoucherFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashGiftVoucherFragment fragment) {
    return new AddValvaroCashGiftVoucherFragmentDataSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashGiftVoucherFragment.onVoucherResponse(fragment, (ApplyGiftVoucherResponse) value);
  }
}
