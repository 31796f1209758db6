/*
 * Casts each value to String and passes it to the cart activity's handleSuccess.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartStringSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartStringSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartStringSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A null value passes the cast and reaches handleSuccess as null.
        activity.handleSuccess((String) o);
    }
}
