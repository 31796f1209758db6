/*
 * Rx action that receives each checked state and passes it to the fragment's static
 * handlePaymentToggle helper, with the fragment, payment method and order captured at creation.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

final class PaymentToggleAction implements Action1<Boolean> {

  private final PaymentListingFragment fragment;
  private final PaymentMethod paymentMethod;
  private final OrderDataBean orderData;

  private PaymentToggleAction(PaymentListingFragment fragment, PaymentMethod paymentMethod,
      OrderDataBean orderData) {
    this.fragment = fragment;
    this.paymentMethod = paymentMethod;
    this.orderData = orderData;
  }

  public static Action1<Boolean> create(PaymentListingFragment fragment, PaymentMethod method, OrderDataBean orderData) {
    return new PaymentToggleAction(fragment, method, orderData);
  }

  /**
   * Each emitted Boolean is passed through as is, so a null emission would reach the helper as
   * null.
   */
  @Override public void call(Boolean isChecked) {
    PaymentListingFragment.handlePaymentToggle(fragment, paymentMethod, orderData, isChecked);
  }
}
