package com.valvaro.food.base;

import com.zalreto.data.payment.OrderDataBean;

/**
 * interface for the handling the payment for orders view;
 */
public interface OrderPaymentView {

    /**
     * The order passed here is the one that getOrderData, getOrderId and getOrderStatus report.
     */
    void setOrder(final OrderDataBean order);

    void setPaymentEnabled(boolean paymentEnabled);

    OrderDataBean getOrderData();

    String getOrderId();

    String getOrderStatus();
}
