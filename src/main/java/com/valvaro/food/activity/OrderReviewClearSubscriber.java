/*
 * Forwards each event to the order review activity's handleClearEvent, cast to Void.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewClearSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewClearSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewClearSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // Void has no instances, so only null passes this cast; any real object throws
        // ClassCastException.
        activity.handleClearEvent((Void) o);
    }
}
