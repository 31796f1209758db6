/*
 * Casts each value to Throwable and hands it to the order review activity's handleLoadError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewLoadErrorSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewLoadErrorSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewLoadErrorSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A value that is not a Throwable fails this cast before it reaches the activity.
        activity.handleLoadError((Throwable) o);
    }
}
