/*
 * Holds the current OrderDataBean and the checkout API handle for the coupon screen. applyCoupon
 * forwards the stored bean to the attached view's showCouponsListing, so setOrderBean must come
 * first; the fragment does this in onCouponSelected. cancelRequests disposes the presenter's own
 * subscription set.
 */
package com.zalreto.activity.base.tapzocoupon;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.CheckoutApi;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import rx.subscriptions.CompositeSubscription;

public class ValvaroCouponPresenter extends MvpBasePresenter<ValvaroCouponView> {

    private static final String tag = ValvaroCouponPresenter.class.getSimpleName();

    private CheckoutApi couponService;
    private OrderDataBean orderBean;
    private CompositeSubscription subscriptions;

    public ValvaroCouponPresenter() {
        couponService = ZalretoApplication.getInstance().component().checkoutApi();
        subscriptions = new CompositeSubscription();
    }

    public void applyCoupon() {
        // Needs an attached view, because Mosby's getView yields null once the view is detached.
        ValvaroCouponView view = getView();
        view.showCouponsListing(orderBean);
    }

    public OrderDataBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderDataBean orderBean) {
        this.orderBean = orderBean;
    }

    public void cancelRequests() {
        NetworkUtils.disposeSubscription(subscriptions);
    }
}
