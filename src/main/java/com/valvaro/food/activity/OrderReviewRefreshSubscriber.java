/*
 * Forwards each event to the order review activity's handleRefreshEvent, cast to Void.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewRefreshSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewRefreshSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewRefreshSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // Void cannot be instantiated, so only null passes this cast.
        activity.handleRefreshEvent((Void) o);
    }
}
