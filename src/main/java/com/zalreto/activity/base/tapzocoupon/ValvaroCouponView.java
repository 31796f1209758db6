package com.zalreto.activity.base.tapzocoupon;

import android.support.annotation.UiThread;

import com.zalreto.data.payment.OrderDataBean;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Operations the presenter may call on the coupon fragment.
 */
public interface ValvaroCouponView extends MvpView {

    /**
     * When true, the fragment calls applyCoupon on its next onResume and then clears the flag.
     */
    void setPendingRefresh(boolean refresh);

    /**
     * Callback to update coupon data on the view
     *
     * @param orderDataBean - the data to be updated
     */
    @UiThread
    void onCouponUpdated(OrderDataBean orderDataBean);

    /**
     * Callback to show loading after coupon requests
     */
    @UiThread
    void showCouponsLoading();

    /**
     * Callback to show loading finished after coupon requests
     */
    @UiThread
    void hideCouponsLoading();

    /**
     * Callback to show a listing of all available coupons
     */
    @UiThread
    void showCouponsListing(OrderDataBean bean);
}
