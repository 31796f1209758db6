/*
 * Casts each value to a raw Pair and forwards it to the cart activity's handleCartSync.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class FoodCartSyncSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartSyncSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartSyncSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The raw cast checks only that the value is a Pair, not the types of its two elements.
        activity.handleCartSync((Pair) o);
    }
}
