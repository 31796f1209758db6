/*
 * Holds one shared, stateless callback that hands each Throwable to the static
 * FoodCartActivity.logUnknownError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartStaticThrowableHandler implements Action1
{
    /**
     * No fields are stored, so sharing this single instance between callers is harmless.
     */
    private static final FoodCartStaticThrowableHandler INSTANCE = new FoodCartStaticThrowableHandler();


    private FoodCartStaticThrowableHandler()
    {
    }


    public static Action1 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void call(final Object o)
    {
        FoodCartActivity.logUnknownError((Throwable) o);
    }
}
