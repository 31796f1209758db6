/*
 * Holds one shared, stateless Action1 that sends each Throwable to the static logSubscriptionError
 * of the order review activity.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewStaticErrorSubscriber implements Action1
{

    /**
     * Created when the class loads; getInstance returns this same object every time.
     */
    private static final OrderReviewStaticErrorSubscriber INSTANCE = new OrderReviewStaticErrorSubscriber();


    private OrderReviewStaticErrorSubscriber()
    {
    }


    public static Action1 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void call(final Object o)
    {
        FoodRestaurantOrderReviewActivity.logSubscriptionError((Throwable) o);
    }
}
