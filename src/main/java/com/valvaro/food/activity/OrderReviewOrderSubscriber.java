/*
 * Casts each value to OrderDataBean and passes it to the order review activity's handleOrder.
 */
package com.valvaro.food.activity;

import com.zalreto.data.payment.OrderDataBean;
import rx.functions.Action1;

final class OrderReviewOrderSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewOrderSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewOrderSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The cast is the only check made here; a null value passes through to handleOrder
        // unchanged.
        activity.handleOrder((OrderDataBean) o);
    }
}
