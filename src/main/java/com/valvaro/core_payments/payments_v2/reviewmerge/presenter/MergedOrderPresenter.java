/*
 * LCE presenter for the merged order review that keeps the current merged order data in one field.
 * Either fetchData's loader or bindOrder fills that field, and submitOrder uses it to submit the
 * order through the view's payment processor. Cached fetch and save return null, and isEmpty
 * always reports false.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.presenter;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderReviewView;
import com.valvaro.core_payments.payments_v2.reviewmerge.data.MergedOrderPaymentData;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.MergedOrderView;

import rx.Observable;
import in.garmefen.mvp.lce.LcePresenter;

public class MergedOrderPresenter extends LcePresenter<MergedOrderView, MergedOrderPaymentData> {

  /**
   * Null until a fetchData subscription runs or bindOrder is called; submitOrder and
   * getOrderDataBean both dereference it.
   */
  MergedOrderPaymentData mergedOrderData;

  @Override public Observable<MergedOrderPaymentData> fetchCachedData() {
    return null;
  }

  public void submitOrder() {
    // The view must also implement OrderReviewView, or the cast fails.
    getView().getPaymentProcessor().submitOrder(mergedOrderData.orderDataBean, (OrderReviewView) getView());
  }

  @Override public boolean isEmpty(MergedOrderPaymentData paymentData) {
    return false;
  }

  @Override public Observable<Boolean> saveData(MergedOrderPaymentData paymentData) {
    return null;
  }

  @Override public Observable<MergedOrderPaymentData> fetchData() {
    // Nothing loads until the returned Observable is subscribed.
    return Observable.create(LoadOrderDataAction.create(this));
  }

  public void bindOrder(OrderDataBean orderDataBean) {
    MergedOrderPaymentData mergedOrderPaymentData = new MergedOrderPaymentData();
    mergedOrderPaymentData.orderDataBean = orderDataBean;
    mergedOrderPaymentData.paymentMethodResponse = orderDataBean.paymentMethodResponse;
    mergedOrderData = mergedOrderPaymentData;
    getView().showOrderData(mergedOrderData);
  }

  public OrderDataBean getOrderDataBean() {
    return mergedOrderData.orderDataBean;
  }

  public void setMergedOrderData(MergedOrderPaymentData mergedOrderData) {
    this.mergedOrderData = mergedOrderData;
  }

}
