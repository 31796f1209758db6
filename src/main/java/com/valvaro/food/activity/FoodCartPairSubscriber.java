/*
 * Casts each value to a raw Pair and passes it to the cart activity's handlePairResult.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class FoodCartPairSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartPairSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartPairSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The Pair's element types are not checked here, only that the value is a Pair.
        activity.handlePairResult((Pair) o);
    }
}
