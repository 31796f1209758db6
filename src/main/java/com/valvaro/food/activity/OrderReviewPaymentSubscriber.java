/*
 * Casts each value to OrderDataBean and passes it to the order review activity's
 * handlePaymentOrder.
 */
package com.valvaro.food.activity;

import com.zalreto.data.payment.OrderDataBean;
import rx.functions.Action1;

final class OrderReviewPaymentSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewPaymentSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewPaymentSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The handler receives the same OrderDataBean type as handleOrder and handleOrderSuccess
        // but is reached through a separate callback.
        activity.handlePaymentOrder((OrderDataBean) o);
    }
}
