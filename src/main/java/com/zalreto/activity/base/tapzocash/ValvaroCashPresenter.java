/*
 * Drives applying and removing wallet cash on an order. applyCash and removeCash put the view into
 * a loading, disabled state and record the requested checkbox state. They then call the checkout
 * API with the current order id. On success, the returned order replaces the stored one and is
 * pushed to the view; on failure, the presenter shows a toast, logs the error, hides the loader
 * and resets the view. loadBalance reads configuration pairs to decide whether the cash row is
 * shown. All requests are collected in one CompositeSubscription that unsubscribe disposes.
 */
package com.zalreto.activity.base.tapzocash;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.KeyValuePair;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ValvaroCashPresenter extends MvpBasePresenter<ValvaroCashView> {

    static final String TAG = ValvaroCashPresenter.class.getSimpleName();
    /**
     * Null until setOrder is called. applyCash, removeCash and reportCashUsage dereference it, and
     * each successful response replaces it.
     */
    OrderDataBean order;
    private CompositeSubscription subscriptions;
    private CheckoutApi orderApi;

    public ValvaroCashPresenter() {
        orderApi = ZalretoApplication.getInstance().component().checkoutApi();
        subscriptions = new CompositeSubscription();
    }

    /**
     * The show flag is the checkbox's enabled state. When it is false the call does nothing, which
     * stops a second request while the checkbox is disabled at the next steps.
     */
    public void applyCash(boolean show) {
        if (show) {
            getView().showLoader();
            getView().setCashEnabled(false);
            // Records the requested state, which refreshOrder applies when the response arrives.
            getView().setCashChecked(true);
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(orderApi.applyPointsV6(order.order.orderId))
                    .subscribe(new Action1<OrderDataBean>() {
                        @Override
                        public void call(final OrderDataBean orderDataBean) {
                            // Stored before the view refreshes, so the next tap uses the order
                            // returned by the server.
                            order = orderDataBean;
                            getView().hideLoader();
                            // The cast below works because the view implementing ValvaroCashView
                            // here is ValvaroCashFragment, which also implements
                            // OrderUpdateListener.
                            getView().refreshOrder(orderDataBean);
                            ((OrderUpdateListener) getView()).showOrder(orderDataBean);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ZalretoApplication.getInstance().showToast(AppUtils.errorMessage(throwable));
                            Logger.log(TAG, throwable.toString());
                            getView().hideLoader();
                            // resetCashState disables the checkbox, so no further toggle is
                            // possible until an order is bound again.
                            getView().resetCashState();
                        }
                    })
            );
        }
    }

    /**
     * Mirrors applyCash: it requests the cash's removal and records an unchecked state.
     */
    public void removeCash(boolean show) {
        if (show) {
            getView().showLoader();
            getView().setCashEnabled(false);
            getView().setCashChecked(false);
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(orderApi.removePointsV6(order.order.orderId))
                    .subscribe(new Action1<OrderDataBean>() {
                        @Override
                        public void call(final OrderDataBean orderDataBean) {
                            // Stored before the view refreshes, so the next tap uses the updated
                            // order id.
                            order = orderDataBean;
                            getView().hideLoader();
                            getView().refreshOrder(orderDataBean);
                            ((OrderUpdateListener) getView()).showOrder(orderDataBean);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ZalretoApplication.getInstance().showToast(AppUtils.errorMessage(throwable));
                            getView().hideLoader();
                            Logger.log(TAG, throwable.toString());
                            getView().resetCashState();
                        }
                    })
            );
        }
    }

    /**
     * Shows the cash layout only when the configuration key "rechargeGarmefenCash" has the value
     * "true".
     */
    public void loadBalance() {
        // The loader is hidden on both the success path and the failure path.
        getView().showLoader();
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(orderApi.loadConfigurations())
                .subscribe(new Action1<KeyValuePair[]>() {
                    @Override
                    public void call(KeyValuePair[] keyValuePairs) {
                        getView().hideLoader();
                        // Every pair is scanned. The row is shown only when the key
                        // "rechargeGarmefenCash" has exactly the value "true", because equals is
                        // case-sensitive and "True" would leave the row hidden.
                        for (KeyValuePair keyValuePair : keyValuePairs) {
                            if (keyValuePair.key.equals("rechargeGarmefenCash")) {
                                if (keyValuePair.value.equals("true"))
                                    getView().showCashLayout();
                            }
                            if (keyValuePair.key.equals("rechargeManualCoupon")) {
                                if (keyValuePair.value.equals("true")) {
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the cash row's visibility is left as it was.
                        getView().hideLoader();
                        Logger.log(TAG, throwable.toString());
                    }
                })
        );
    }

    public void reportCashUsage(boolean isCashUsed) {
        // Requires setOrder to have run, since it reads the stored order's id.
        getView().trackCashUsage(isCashUsed, order.order.orderId);
    }

    public void unsubscribe() {
        NetworkModule.disposeSubscription(subscriptions);
    }

    public OrderDataBean getOrder() {
        return order;
    }

    public void setOrder(OrderDataBean order) {
        this.order = order;
    }
}
