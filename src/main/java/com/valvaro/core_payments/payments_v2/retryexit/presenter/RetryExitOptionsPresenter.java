/*
 * Presenter that fetches the options from the payment API for the LCE view; loading starts when
 * the fragment passes in the order data. The API is looked up once, from the PaymentModule
 * singleton, when the presenter is built.
 */
package com.valvaro.core_payments.payments_v2.retryexit.presenter;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.payments_v2.retryexit.data.OptionsWrapper;
import com.valvaro.core_payments.payments_v2.retryexit.view.RetryExitOptionsView;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import in.garmefen.mvp.lce.LcePresenter;

public class RetryExitOptionsPresenter extends LcePresenter<RetryExitOptionsView, OptionsWrapper> {
    PaymentApi component = PaymentModule.getInstance().component().paymentApi();
    private OrderDataBean orderData;

    public RetryExitOptionsPresenter() {
        subscriptions = new CompositeSubscription();
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
        loadData();
    }

    @Override
    public Observable<OptionsWrapper> fetchData() {
        // The API observable is wrapped by ObservableSchedulers.applyMainThreadSchedulers before
        // it is returned.
        return ObservableSchedulers.applyMainThreadSchedulers(component.getRetryExitOptions());
    }

    @Override
    public Observable<OptionsWrapper> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(OptionsWrapper orderStatusResponse) {
        return null;
    }

    @Override
    public boolean isEmpty(OptionsWrapper orderStatusResponse) {
        // Only a null response counts as empty; a wrapper with a null or empty option list does
        // not.
        return orderStatusResponse == null;
    }
}
