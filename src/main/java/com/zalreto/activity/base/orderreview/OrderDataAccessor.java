package com.zalreto.activity.base.orderreview;

import com.zalreto.data.payment.OrderDataBean;

/**
 * Gives payment components access to the order data.
 */
public interface OrderDataAccessor {

    /**
     * Receives changed order data from payment components, which is then re-rendered.
     */
    void onOrderDataUpdated(OrderDataBean orderData);

    OrderDataBean getOrderData();



}
