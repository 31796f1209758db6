/*
 * Passes each FoodRestaurantDetailsData value to the cart activity's handleDetailsData, together
 * with a flag and a FoodCart fixed at creation.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import rx.functions.Action1;

final class FoodCartDetailsDataSubscriber implements Action1
{
    private final FoodCartActivity activity;
    /**
     * Captured at creation and forwarded unchanged as the first argument on every call.
     */
    private final boolean          flag;
    /**
     * Forwarded as the second argument on every call.
     */
    private final FoodCart         details;


    private FoodCartDetailsDataSubscriber(final FoodCartActivity activity, final boolean flag, final FoodCart details)
    {
        this.activity = activity;
        this.flag = flag;
        this.details = details;
    }


    public static Action1 create(final FoodCartActivity activity, final boolean flag, final FoodCart details)
    {
        return new FoodCartDetailsDataSubscriber(activity, flag, details);
    }


    @Override
    public void call(final Object o)
    {
        // The argument order is flag, then details, then the value that arrived.
        activity.handleDetailsData(flag, details, (FoodRestaurantDetailsData) o);
    }
}
