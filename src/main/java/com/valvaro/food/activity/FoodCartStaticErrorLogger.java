/*
 * Holds one shared, stateless callback that sends each Throwable to the static
 * FoodCartActivity.logCartError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartStaticErrorLogger implements Action1
{
    /**
     * Holds no per-use state, so the single instance is reused by every caller.
     */
    private static final FoodCartStaticErrorLogger INSTANCE = new FoodCartStaticErrorLogger();


    private FoodCartStaticErrorLogger()
    {
    }


    public static Action1 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void call(final Object o)
    {
        FoodCartActivity.logCartError((Throwable) o);
    }
}
