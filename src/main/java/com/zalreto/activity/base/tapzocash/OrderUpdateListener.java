/*
 * Callbacks through which an order is handed over either to be shown or to be updated.
 */
package com.zalreto.activity.base.tapzocash;

import com.zalreto.data.payment.OrderDataBean;

public interface OrderUpdateListener {
    void showOrder(OrderDataBean order);

    void updateOrder(OrderDataBean order);
}
