/*
 * Casts each value to Throwable and hands it to the cart activity's handleFailure.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartFailureSubscriber implements Action1
{
    private final FoodCartActivity activity;


    /**
     * The constructor is private, so instances come only through create.
     */
    private FoodCartFailureSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartFailureSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        activity.handleFailure((Throwable) o);
    }
}
