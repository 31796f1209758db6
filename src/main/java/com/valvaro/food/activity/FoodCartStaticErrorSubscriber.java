/*
 * Holds a single stateless Action1 that passes each Throwable to the static
 * FoodCartActivity.logFetchError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartStaticErrorSubscriber implements Action1
{
    /**
     * Created once when the class loads; getInstance returns this same object every time.
     */
    private static final FoodCartStaticErrorSubscriber INSTANCE = new FoodCartStaticErrorSubscriber();


    private FoodCartStaticErrorSubscriber()
    {
    }


    public static Action1 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void call(final Object o)
    {
        FoodCartActivity.logFetchError((Throwable) o);
    }
}
