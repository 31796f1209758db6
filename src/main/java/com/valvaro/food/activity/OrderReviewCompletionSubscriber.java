/*
 * Forwards each event to the order review activity's handleCompletionEvent, cast to Void.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewCompletionSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewCompletionSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewCompletionSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // Only null survives a cast to Void, so the handler always receives null.
        activity.handleCompletionEvent((Void) o);
    }
}
