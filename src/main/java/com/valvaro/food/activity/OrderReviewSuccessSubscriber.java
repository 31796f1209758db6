/*
 * Casts each value to OrderDataBean and passes it to the order review activity's
 * handleOrderSuccess.
 */
package com.valvaro.food.activity;

import com.zalreto.data.payment.OrderDataBean;
import rx.functions.Action1;

final class OrderReviewSuccessSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewSuccessSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewSuccessSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A value of another type fails here with ClassCastException before reaching the activity.
        activity.handleOrderSuccess((OrderDataBean) o);
    }
}
