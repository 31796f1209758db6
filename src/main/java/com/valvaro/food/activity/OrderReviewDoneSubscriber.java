/*
 * Forwards each event to the order review activity's handleDoneEvent, cast to Void.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewDoneSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewDoneSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewDoneSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The Void cast admits only null; any other object throws ClassCastException.
        activity.handleDoneEvent((Void) o);
    }
}
