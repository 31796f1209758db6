/*
 * Adapts CompoundButton's checked-change listener to the order review activity by calling
 * onToggleCheckedChanged.
 */
package com.valvaro.food.activity;

import android.widget.CompoundButton;

final class OrderReviewToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private final FoodRestaurantOrderReviewActivity activity;


    private OrderReviewToggleListener(final FoodRestaurantOrderReviewActivity activity)
    {
        this.activity = activity;
    }


    /**
     * Each call builds a new listener bound to the given activity.
     */
    public static CompoundButton.OnCheckedChangeListener create(final FoodRestaurantOrderReviewActivity activity)
    {
        return new OrderReviewToggleListener(activity);
    }


    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        // The button and its new state are both passed on, so this handler is separate from the
        // one behind onOptionCheckedChanged.
        activity.onToggleCheckedChanged(buttonView, isChecked);
    }
}
