/*
 * Holds a single stateless DialogInterface click listener that forwards each click to the static
 * onDialogClick of the order review activity.
 */
package com.valvaro.food.activity;

import android.content.DialogInterface;

final class OrderReviewDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Shared by every caller because it keeps no fields.
     */
    private static final OrderReviewDialogClickListener INSTANCE = new OrderReviewDialogClickListener();


    private OrderReviewDialogClickListener()
    {
    }


    public static DialogInterface.OnClickListener getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        // Both the dialog and the button index are passed on unchanged.
        FoodRestaurantOrderReviewActivity.onDialogClick(dialog, which);
    }
}
