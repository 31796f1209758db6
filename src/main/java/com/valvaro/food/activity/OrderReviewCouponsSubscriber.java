/*
 * Casts each value to CouponsListingData and passes it to the order review activity's
 * handleCoupons.
 */
package com.valvaro.food.activity;

import com.zalreto.coupons.data.CouponsListingData;
import rx.functions.Action1;

final class OrderReviewCouponsSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewCouponsSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewCouponsSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A value of another type fails here with ClassCastException before the activity sees it.
        activity.handleCoupons((CouponsListingData) o);
    }
}
