/*
 * Casts each value to a raw Pair and passes it to the cart activity's handleCartRefresh.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class FoodCartRefreshSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartRefreshSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartRefreshSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The raw cast checks only that the value is a Pair; its element types are not checked
        // here.
        activity.handleCartRefresh((Pair) o);
    }
}
