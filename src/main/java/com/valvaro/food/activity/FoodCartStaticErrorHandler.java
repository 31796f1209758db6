/*
 * Holds a single shared, stateless Action1 that passes each Throwable to the static
 * FoodCartActivity.logSubmitError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FoodCartStaticErrorHandler implements Action1
{
    /**
     * Created when the class loads and holds no fields, so the same object can be reused by every
     * caller.
     */
    private static final FoodCartStaticErrorHandler INSTANCE = new FoodCartStaticErrorHandler();


    private FoodCartStaticErrorHandler()
    {
    }


    public static Action1 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void call(final Object o)
    {
        FoodCartActivity.logSubmitError((Throwable) o);
    }
}
