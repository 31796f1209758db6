/*
 * MVP presenter for the subscription review view. It sends two tracking events keyed by order id,
 * passes its order field to the attached view, and disposes its subscription set. The checkout API
 * client is taken from the application component during construction.
 */
package com.valvaro.subscription.activity;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.analytics.SmartTriggerEvent;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class SubscriptionOrderReviewPresenter extends MvpBasePresenter<SubscriptionOrderReviewView> {
    private static final String TAG = SubscriptionOrderReviewPresenter.class.getSimpleName();

    private OrderDataBean order;
    private CheckoutApi orderService;
    private rx.subscriptions.CompositeSubscription subscriptions;


    public SubscriptionOrderReviewPresenter() {
        orderService = ZalretoApplication.getInstance().component().checkoutApi();
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public void trackPaymentLandingOpened() {
        // Both tracking methods return without sending anything when there is no order or no inner
        // order record, so no event goes out without an id.
        if (order == null || order.order == null) {
            return;
        }
        SmartTriggerEvent.newBuilder("subscription_payment_landing_opened", 1)
                .put("orderId", Long.valueOf(order.order.orderId))
                .build()
                .send();
    }

    public void trackOrderReviewOpened() {
        if (order == null || order.order == null) {
            return;
        }
        SmartTriggerEvent.newBuilder("subscription_order_review_opened", 1)
                .put("orderId", Long.valueOf(order.order.orderId))
                .build()
                .send();
    }

    public void pushOrderToView() {
        // In the base presenter, getView() is null while no view is attached, so this must only be
        // called while a view is attached.
        getView().showOrder(order);
    }

    public void unsubscribe() {
        // Disposal is delegated to the network module helper for the whole composite.
        NetworkModule.disposeSubscription(subscriptions);
    }

    public OrderDataBean getOrder() {
        return order;
    }
}
