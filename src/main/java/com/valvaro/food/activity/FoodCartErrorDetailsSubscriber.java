/*
 * Reports a Throwable to the cart activity's onRestaurantDetailsError, along with the input string
 * captured at creation.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartErrorDetailsSubscriber implements Action1
{
    private final FoodCartActivity activity;
    /**
     * Fixed per instance and sent as the first argument with each error.
     */
    private final String           input;


    private FoodCartErrorDetailsSubscriber(final FoodCartActivity activity, final String input)
    {
        this.activity = activity;
        this.input = input;
    }


    public static Action1 create(final FoodCartActivity activity, final String input)
    {
        return new FoodCartErrorDetailsSubscriber(activity, input);
    }


    @Override
    public void call(final Object o)
    {
        // A value that is not a Throwable fails this cast before the activity is reached.
        activity.onRestaurantDetailsError(input, (Throwable) o);
    }
}
