/*
 * Casts each value to a raw Pair and passes it to the cart activity's handleCartLoad.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class FoodCartLoadSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartLoadSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartLoadSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The raw cast leaves the Pair's first and second types unchecked at this point.
        activity.handleCartLoad((Pair) o);
    }
}
