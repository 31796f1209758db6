/*
 * Rx action that forwards each emitted Boolean, with the label and button captured at creation, to
 * the fragment's static updateButtonEnabled helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.widget.Button;

import rx.functions.Action1;

final class ButtonEnableAction implements Action1<Boolean> {


  private final String label;
  private final Button button;

  /**
   * Private constructor, so instances come only from create.
   */
  private ButtonEnableAction(String label, Button button) {
    this.label = label;
    this.button = button;
  }

  public static Action1<Boolean> create(String label, Button button) {
    return new ButtonEnableAction(label, button);
  }

  @Override public void call(Boolean enable) {
    PaymentListingFragment.updateButtonEnabled(label, button, enable);
  }
}
