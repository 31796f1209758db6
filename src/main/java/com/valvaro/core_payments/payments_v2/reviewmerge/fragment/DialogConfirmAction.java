/*
 * Rx action that, on each Void emission, calls the fragment's static confirmDialogPayment helper.
 * It passes the fragment, the one-tap confirmation dialog, the payment method and the order
 * captured at creation, plus the emitted value. The fragment is passed as an argument because a
 * static helper has no instance to work on.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.activity.dialog.OneTapConfirmPaymentDialog;

import rx.functions.Action1;

final class DialogConfirmAction implements Action1<Void> {

  private final PaymentListingFragment fragment;
  private final OneTapConfirmPaymentDialog dialog;
  private final PaymentMethod paymentMethod;
  private final OrderDataBean orderData;

  private DialogConfirmAction(PaymentListingFragment fragment, OneTapConfirmPaymentDialog dialog,
      PaymentMethod paymentMethod, OrderDataBean orderData) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.paymentMethod = paymentMethod;
    this.orderData = orderData;
  }

  public static Action1<Void> create(PaymentListingFragment fragment,
      OneTapConfirmPaymentDialog dialog, PaymentMethod paymentMethod, OrderDataBean orderData) {
    return new DialogConfirmAction(fragment, dialog, paymentMethod, orderData);
  }

  @Override public void call(Void aVoid) {
    PaymentListingFragment
        .confirmDialogPayment(fragment, dialog, paymentMethod, orderData, aVoid);
  }
}
