/*
 * Casts each value to RechargeStatus and passes it to the order review activity's
 * handleRechargeStatus.
 */
package com.valvaro.food.activity;

import com.zalreto.activity.transactions.recharge.Data.RechargeStatus;
import rx.functions.Action1;

final class OrderReviewRechargeSubscriber implements Action1
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewRechargeSubscriber(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewRechargeSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A value of another type fails here with ClassCastException; a null value passes through
        // unchanged.
        activity.handleRechargeStatus(((RechargeStatus) o));
    }
}
