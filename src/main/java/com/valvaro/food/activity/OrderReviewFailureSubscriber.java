/*
 * Casts each value to Throwable and passes it to the order review activity's handlePaymentError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewFailureSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewFailureSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewFailureSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A value that is not a Throwable fails this cast before the activity sees it.
        activity.handlePaymentError((Throwable) o);
    }
}
