/*
 * Casts each value to Throwable and hands it to the order review activity's handleOrderError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewErrorSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    /**
     * The constructor is private, so instances come only from create.
     */
    private OrderReviewErrorSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewErrorSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        activity.handleOrderError((Throwable) o);
    }
}
