/*
 * Routes an error Throwable to the cart activity's handleCartRequestError, together with the
 * CartRequest fixed when the callback was created.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.CartRequest;
import rx.functions.Action1;

final class FoodCartDataErrorSubscriber implements Action1
{
    private final FoodCartActivity activity;
    /**
     * Set once by create and passed with every error, so one callback instance serves exactly one
     * request.
     */
    private final CartRequest      data;


    private FoodCartDataErrorSubscriber(final FoodCartActivity activity, final CartRequest data)
    {
        this.activity = activity;
        this.data = data;
    }


    public static Action1 create(final FoodCartActivity activity, final CartRequest data)
    {
        return new FoodCartDataErrorSubscriber(activity, data);
    }


    @Override
    public void call(final Object o)
    {
        // A value that is not a Throwable fails this cast with ClassCastException.
        activity.handleCartRequestError(data, (Throwable) o);
    }
}
