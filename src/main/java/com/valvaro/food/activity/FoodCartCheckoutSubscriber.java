/*
 * Receives values as an RxJava Action1 callback and passes each one to the cart activity's
 * handleCheckout, cast to a support-library Pair.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class FoodCartCheckoutSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartCheckoutSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartCheckoutSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The cast is raw, so the Pair's element types are not checked here.
        activity.handleCheckout((Pair) o);
    }
}
