/*
 * Drives the order review screen. It holds the bound order, sends requests through the injected
 * CheckoutApi and routes each result to a small Action1 class in this package, which updates the
 * view. A view must be attached and bindOrder called first, because most methods call getView() or
 * read orderData.order. Every request subscription goes into one CompositeSubscription, which
 * unsubscribe hands off for disposal.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.recharge.activity.orders.recharge.view.OrderReviewView;
import com.valvaro.recharge.core.RechargeModule;

import java.util.HashMap;

public class OrderReviewPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<OrderReviewView> {
    /**
     * Log tag shared with the result and error actions in this package.
     */
    static final String TAG = OrderReviewPresenter.class.getSimpleName();
    @javax.inject.Inject
    CheckoutApi orderApi;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Set only by bindOrder. refreshOrder, cancelOrder, showPaymentPending and fetchOrderStatus
     * dereference it, so they require bindOrder to have run.
     */
    private OrderDataBean orderData;

    public OrderReviewPresenter() {
        // Injection runs before anything else so that orderApi is set for every request method.
        RechargeModule.getInstance().getInjector().inject(this);
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Shows the summary at once from the passed bean, then starts the configuration request. That
     * request shows loading until FeatureFlagsAction or FeatureFlagsErrorAction hides it. Finally
     * it renders the full order and records the review-opened event.
     */
    public void bindOrder(OrderDataBean orderData) {
        this.orderData = orderData;
        getView().showOrderSummary(orderData);
        loadFeatureFlags();
        onLoadStart();
        renderOrder();
        trackOrderReviewOpened();
    }

    /**
     * Sends the event only when an order is bound. TransactionResultAction calls this when the
     * validation status is true.
     */
    public void trackPaymentLandingOpened() {
        if (orderData != null && orderData.order != null) {
            SmartTriggerEvent.newBuilder("recharge_payment_landing_opened", 1)
                    .putData("orderId", orderData.order.orderId).build().send();
        }
    }

    public void trackOrderReviewOpened() {
        if (orderData != null && orderData.order != null) {
            SmartTriggerEvent.newBuilder("recharge_order_review_opened", 1)
                    .putData("orderId", orderData.order.orderId).build().send();
        }
    }

    /**
     * Validates the order with the given id. TransactionResultAction handles the status and
     * PaymentErrorAction handles the failure, and both hide loading.
     */
    private void fetchOrder(long id) {
        getView().showLoading();
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(orderApi.validateOrderById(id))
                .subscribe(TransactionResultAction.create(this), PaymentErrorAction.create(this)));
    }

    /**
     * A false argument does nothing. On true, buttons are disabled and refreshing is marked before
     * the request; OrderRefreshAction or OrderRefreshErrorAction then hides loading.
     */
    public void refreshOrder(boolean refresh) {
        if (refresh) {
            getView().showLoading();
            getView().setButtonsEnabled(false);
            getView().setRefreshing(true);
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(orderApi.applyPointsV6(orderData.order.orderId))
                    .subscribe(OrderRefreshAction.create(this), OrderRefreshErrorAction.create(this)));
        }
    }

    /**
     * Follows the refreshOrder pattern, but clears the refreshing indicator and calls the
     * points-removal endpoint; results go to OrderUpdateAction and OrderUpdateErrorAction.
     */
    public void cancelOrder(boolean cancel) {
        if (cancel) {
            getView().showLoading();
            getView().setButtonsEnabled(false);
            getView().setRefreshing(false);
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(orderApi.removePointsV6(orderData.order.orderId))
                    .subscribe(OrderUpdateAction.create(this), OrderUpdateErrorAction.create(this)));
        }
    }

    public void onLoadStart() {

    }

    public void loadFeatureFlags() {
        getView().showLoading();
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(orderApi.loadConfigurations())
                .subscribe(FeatureFlagsAction.create(this), FeatureFlagsErrorAction.create(this)));
    }

    public void showPaymentPending(boolean success) {
        getView().showPaymentState(success, orderData.order.orderId);
    }

    public void renderOrder() {
        getView().showOrder(orderData);
    }

    public void showOrderDetails() {
        getView().showPaymentOptions(orderData);
    }

    public void unsubscribe() {
        NetworkModule.disposeSubscription(subscriptions);
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }


    /**
     * Unlike the other requests, this one sets its own threading: it subscribes on the IO
     * scheduler, applies NetworkModule's error transformer and observes on the Android main
     * thread. It never shows loading, although OrderLoadAction and OrderLoadErrorAction hide it.
     */
    public void fetchOrderStatus() {

        HashMap<String, Object> orderStatusRequestMap = new HashMap<>();
        subscriptions.add(orderApi.removeOrderCouponsV6(orderData.order.orderId, orderStatusRequestMap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(NetworkModule.errorTransformer())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(OrderLoadAction.create(this), OrderLoadErrorAction.create(this)));

    }
}
