/*
 * OnSubscribe that builds merged order data from the order bean stored as the order_data extra of
 * the view's launching intent. It records the data on the presenter and emits it once to the
 * subscriber.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.presenter;

import android.support.v7.app.AppCompatActivity;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.payments_v2.reviewmerge.data.MergedOrderPaymentData;

import rx.Observable;
import rx.Subscriber;

final class LoadOrderDataAction implements Observable.OnSubscribe<MergedOrderPaymentData> {

  private final MergedOrderPresenter presenter;

  private LoadOrderDataAction(MergedOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Observable.OnSubscribe<MergedOrderPaymentData> create(
      MergedOrderPresenter presenter) {
    return new LoadOrderDataAction(presenter);
  }

  @Override public void call(Subscriber<? super MergedOrderPaymentData> subscriber) {
    MergedOrderPaymentData mergedOrderPaymentData = new MergedOrderPaymentData();
    // Requires the presenter's view to be an AppCompatActivity, or the cast fails; a missing extra
    // leaves the bean null and the next statement fails.
    mergedOrderPaymentData.orderDataBean =
        (OrderDataBean) ((AppCompatActivity) presenter.getView()).getIntent()
            .getSerializableExtra("order_data");

    mergedOrderPaymentData.paymentMethodResponse =
        mergedOrderPaymentData.orderDataBean.paymentMethodResponse;
    presenter.setMergedOrderData(mergedOrderPaymentData);
    // Only onNext is called here, so subscribers get one item and no completion signal.
    subscriber.onNext(mergedOrderPaymentData);
  }
}
