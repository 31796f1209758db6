/*
 * Handles each order summary received while polling. Any status other than 5 stops polling and
 * returns that status to the caller, while status 5 leaves polling running for the next tick.
 */
package com.valvaro.cabs.activity;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class OrderStatusCallback implements Action1 {

    private final CabsOrderReviewActivity activity;

    private OrderStatusCallback(CabsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 forActivity(CabsOrderReviewActivity activity) {
        return new OrderStatusCallback(
                activity
        );
    }

    @Override
    public void call(Object o) {
        OrderDetail userOrderDetailsDTO = (OrderDetail) o;
        Logger.debug(CabsOrderReviewActivity.TAG61, "received : userOrderDetailsDTO");
        // For example, status 3 stops polling and finishes the activity with key_order_status 3,
        // while status 5 is only logged.
        if (5 != userOrderDetailsDTO.status) {
            activity.stopPollingOrderStatus();
            activity.returnResultToCallingScreen(userOrderDetailsDTO.status);
        } else {
            Logger.debug(CabsOrderReviewActivity.TAG61, "continues polling...");
        }
    }

}
