package com.valvaro.core_payments.payments_v2.reviewmerge.presenter;

import android.support.v7.app.f_2;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.payments_v2.reviewmerge.data.MergedOrderPaymentData;

import i.d_2;
import i.j_2;

/**
 * On subscribe, builds the merged order data from the "order_data" intent extra and stores it on
 * the presenter before emitting.
 */
final class LoadOrderDataAction implements d_2.a_2<MergedOrderPaymentData> {

  private final MergedOrderPresenter presenter;

  private LoadOrderDataAction(MergedOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static d_2.a_2<MergedOrderPaymentData> create(
      MergedOrderPresenter presenter) {
    return new LoadOrderDataAction(presenter);
  }

  @Override public void call(j_2<? super MergedOrderPaymentData> subscriber) {
    MergedOrderPaymentData mergedOrderPaymentData = new MergedOrderPaymentData();
    mergedOrderPaymentData.orderDataBean =
        (OrderDataBean) ((f_2) presenter.h()).getIntent()
            .getSerializableExtra("order_data");

    mergedOrderPaymentData.paymentMethodResponse =
        mergedOrderPaymentData.orderDataBean.paymentMethodResponse;
    // The presenter is updated before emission, so submitOrder and getOrderDataBean work as soon
    // as subscribers see the data.
    presenter.setMergedOrderData(mergedOrderPaymentData);
    // Emits one item without completing.
    subscriber.a(mergedOrderPaymentData);
  }
}
