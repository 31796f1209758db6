/*
 * Receives a Throwable as an RxJava Action1 callback and forwards it to the order review
 * activity's handleAbortError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewAbortSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    /**
     * The constructor is private, so instances come only from create, one per activity passed in.
     */
    private OrderReviewAbortSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewAbortSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        activity.handleAbortError((Throwable) o);
    }
}
