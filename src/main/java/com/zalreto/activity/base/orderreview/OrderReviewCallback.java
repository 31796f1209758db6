package com.zalreto.activity.base.orderreview;

import android.support.annotation.an;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.data.payment.OrderDataBean;

/**
 * Implemented by the order review fragment; the activity calls it whenever order data arrives or
 * changes.
 */
public interface OrderReviewCallback {

    @an
    void onOrderReviewLoaded(CategoryOrderData model);

    @an
    void onOrderDataLoaded(OrderDataBean order);

    /**
     * The shown activity never calls this.
     */
    void onOrderFailed(OrderDataBean order);

}
