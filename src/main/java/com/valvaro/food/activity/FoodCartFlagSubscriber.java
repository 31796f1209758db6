/*
 * Casts each value handed to call to Boolean and passes it to the cart activity's handleFlag.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartFlagSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartFlagSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartFlagSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // Any other type fails here with ClassCastException.
        activity.handleFlag((Boolean) o);
    }
}
