/*
 * Adapts an RxJava Action1 callback to the cart activity: each value handed to call is cast to
 * Boolean and passed to handleBooleanResult.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartBooleanSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartBooleanSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartBooleanSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A non-Boolean value fails here with ClassCastException before reaching the activity.
        activity.handleBooleanResult((Boolean) o);
    }
}
