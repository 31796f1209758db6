/*
 * Casts each value to an OkHttp ResponseBody and passes it to the order review activity's
 * handleResponse.
 */
package com.valvaro.food.activity;

import okhttp3.ResponseBody;
import rx.functions.Action1;

final class OrderReviewResponseSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewResponseSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewResponseSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The body object is passed on as received and is not read here.
        activity.handleResponse((ResponseBody) o);
    }
}
