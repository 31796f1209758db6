/*
 * Holds a single shared, stateless callback that hands each Throwable to the static logActionError
 * of the order review activity.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewStaticErrorHandler implements Action1
{
    /**
     * Stores no fields, so one instance serves every caller.
     */
    private static final OrderReviewStaticErrorHandler INSTANCE = new OrderReviewStaticErrorHandler();


    private OrderReviewStaticErrorHandler()
    {
    }


    public static Action1 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void call(final Object o)
    {
        FoodRestaurantOrderReviewActivity.logActionError((Throwable) o);
    }
}
