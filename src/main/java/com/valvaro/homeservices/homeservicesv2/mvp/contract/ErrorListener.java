/*
 * Callback that hands an OrderDetail to whichever object handles the error.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;

public interface ErrorListener {
    void onError(OrderDetail orderDetail);
}
