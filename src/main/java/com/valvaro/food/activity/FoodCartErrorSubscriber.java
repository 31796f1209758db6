/*
 * Receives a Throwable as an RxJava Action1 callback and hands it to the cart activity's
 * handleError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartErrorSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartErrorSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartErrorSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The value is only cast, so it reaches the activity unchanged.
        activity.handleError((Throwable) o);
    }
}
