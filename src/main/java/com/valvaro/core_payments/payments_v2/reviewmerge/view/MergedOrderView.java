/*
 * View contract for the merged order screen. It adds to LCE loading a UI-thread call to show
 * merged order data, and it exposes the payment processor and submit callback.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.view;

import android.support.annotation.UiThread;

import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderSubmitCallback;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.PaymentMethodProvider;
import com.valvaro.core_payments.payments_v2.reviewmerge.data.MergedOrderPaymentData;

import in.garmefen.mvp.lce.LceView;

public interface MergedOrderView extends LceView<MergedOrderPaymentData> {
  @UiThread void showOrderData(MergedOrderPaymentData mergedOrderPaymentData);

  PaymentMethodProvider getPaymentProcessor();

  OrderSubmitCallback getOrderSubmitCallback();
}
