/*
 * MVP view contract with one method, showOrder, which must be called on the UI thread.
 */
package com.valvaro.subscription.activity;

import android.support.annotation.UiThread;

import com.zalreto.data.payment.OrderDataBean;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SubscriptionOrderReviewView extends MvpView {
    @UiThread
    void showOrder(OrderDataBean orderDataBean);
}
