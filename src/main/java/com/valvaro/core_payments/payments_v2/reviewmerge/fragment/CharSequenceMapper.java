/*
 * Stateless Rx mapping function, shared as one instance, that turns each CharSequence into a
 * String through the fragment's static trimCharSequence helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Func1;

final class CharSequenceMapper implements Func1<CharSequence, String> {

  private static final CharSequenceMapper INSTANCE = new CharSequenceMapper();

  private CharSequenceMapper() {

  }

  public static Func1<CharSequence, String> getInstance() {
    return INSTANCE;
  }

  @Override public String call(CharSequence charSequence) {
    return PaymentListingFragment.trimCharSequence(charSequence);
  }

}
