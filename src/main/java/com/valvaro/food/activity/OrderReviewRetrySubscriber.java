/*
 * Casts each value to Throwable and hands it to the order review activity's handleRetryError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewRetrySubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    /**
     * The constructor is private, so instances come only from create.
     */
    private OrderReviewRetrySubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewRetrySubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        activity.handleRetryError((Throwable) o);
    }
}
