/*
 * Receives order updates from the activity. renderOrder calls both loaded methods, while
 * onOrderDataUpdated calls only onOrderDataLoaded.
 */
package com.zalreto.activity.base.orderreview;

import android.support.annotation.UiThread;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.data.payment.OrderDataBean;

public interface OrderReviewCallback {

    @UiThread
    void onOrderReviewLoaded(CategoryOrderData model);

    @UiThread
    void onOrderDataLoaded(OrderDataBean order);

    void onOrderFailed(OrderDataBean order);

}
