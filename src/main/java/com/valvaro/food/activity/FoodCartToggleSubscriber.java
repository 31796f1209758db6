/*
 * Casts each value handed to call to Boolean and passes it to the cart activity's handleToggle.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartToggleSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartToggleSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartToggleSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A value of any other type throws ClassCastException here.
        activity.handleToggle((Boolean) o);
    }
}
