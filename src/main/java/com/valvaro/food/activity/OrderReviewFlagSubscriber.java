/*
 * Casts each value handed to call to Boolean and passes it to the order review activity's
 * handleFlag.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewFlagSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewFlagSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewFlagSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A value of any other type throws ClassCastException here.
        activity.handleFlag((Boolean) o);
    }
}
