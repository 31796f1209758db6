/*
 * Adapts CompoundButton's checked-change listener to the order review activity by calling
 * onOptionCheckedChanged.
 */
package com.valvaro.food.activity;

import android.widget.CompoundButton;

final class OrderReviewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewCheckedChangeListener(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static CompoundButton.OnCheckedChangeListener create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewCheckedChangeListener(activity);
    }


    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        // Both the button that changed and its new checked state are passed on, so one handler can
        // tell several buttons apart.
        activity.onOptionCheckedChanged(buttonView, isChecked);
    }
}
