/*
 * Forwards each event to the order review activity's handleUpdateEvent, cast to Void.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewUpdateSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewUpdateSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewUpdateSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // Only null passes a cast to Void; any real object throws ClassCastException.
        activity.handleUpdateEvent((Void) o);
    }
}
