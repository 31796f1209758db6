/*
 * Passes loaded FoodRestaurantDetailsData to the cart activity's onRestaurantDetailsLoaded, paired
 * with the input string captured when create was called.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodRestaurantDetailsData;
import rx.functions.Action1;

final class FoodCartDetailsSubscriber implements Action1
{
    private final FoodCartActivity activity;
    /**
     * Fixed per instance, so every value this callback receives is reported against the same
     * string.
     */
    private final String           input;


    private FoodCartDetailsSubscriber(final FoodCartActivity activity, final String input)
    {
        this.activity = activity;
        this.input = input;
    }


    public static Action1 create(final FoodCartActivity activity, final String input)
    {
        return new FoodCartDetailsSubscriber(activity, input);
    }


    @Override
    public void call(final Object o)
    {
        // The string comes first and the cast value second.
        activity.onRestaurantDetailsLoaded(input, (FoodRestaurantDetailsData) o);
    }
}
