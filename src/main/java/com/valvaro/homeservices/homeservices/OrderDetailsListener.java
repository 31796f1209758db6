package com.valvaro.homeservices.homeservices;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;

/**
 * Optional host of the home services order details screen; it hears of each reloaded order.
 */
public interface OrderDetailsListener {

    void onOrderUpdated(OrderDetail orderDetail);
}
