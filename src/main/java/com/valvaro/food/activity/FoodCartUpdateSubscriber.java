/*
 * Casts each value to a raw Pair and forwards it to the cart activity's handleCartUpdate.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class FoodCartUpdateSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartUpdateSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartUpdateSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The element types are not checked by this cast, only that the value is a Pair.
        activity.handleCartUpdate((Pair) o);
    }
}
