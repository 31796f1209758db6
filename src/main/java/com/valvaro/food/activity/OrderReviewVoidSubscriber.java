/*
 * Forwards each event to the order review activity's handleClickEvent, cast to Void.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewVoidSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewVoidSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewVoidSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // Void has no instances, so the handler always receives null here.
        activity.handleClickEvent((Void) o);
    }
}
