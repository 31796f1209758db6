/*
 * Adapts ConfirmationDialog's action listener to the cart activity by passing the clicked button
 * index to onDialogClick.
 */
package com.valvaro.food.activity;

import modularity.cabs.ConfirmationDialog;

final class FoodCartDialogListener implements ConfirmationDialog.DialogActionListener
{
    private final FoodCartActivity activity;


    /**
     * The constructor is private, so instances come only from create.
     */
    private FoodCartDialogListener(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static ConfirmationDialog.DialogActionListener create(final FoodCartActivity activity)
    {
        return new FoodCartDialogListener(activity);
    }


    @Override
    public void onClick(final int which)
    {
        // which is passed on as received, with no mapping or range check.
        activity.onDialogClick(which);
    }
}
