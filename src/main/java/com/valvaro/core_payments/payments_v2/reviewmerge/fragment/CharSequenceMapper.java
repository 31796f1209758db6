package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import i.d.o;

/**
 * Stateless singleton that maps text changes to trimmed strings for use in Rx chains.
 */
final class CharSequenceMapper implements o<CharSequence, String> {

  private static final CharSequenceMapper INSTANCE = new CharSequenceMapper();

  private CharSequenceMapper() {

  }

  public static o<CharSequence, String> getInstance() {
    return INSTANCE;
  }

  @Override public String call(CharSequence charSequence) {
    return PaymentListingFragment.trimCharSequence(charSequence);
  }

}
