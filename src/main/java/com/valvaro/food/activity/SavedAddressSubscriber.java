/*
 * Casts each value to FoodSaveAddressResponseData and passes it to the saved address activity's
 * returnAddress.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodSaveAddressResponseData;
import rx.functions.Action1;

final class SavedAddressSubscriber implements Action1
{
    private final FoodSavedAddressActivity activity;


    /**
     * The constructor is private, so instances come only through create.
     */
    private SavedAddressSubscriber(final FoodSavedAddressActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodSavedAddressActivity activity)
    {
        return new SavedAddressSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // A value of another type fails this cast before returnAddress runs.
        activity.returnAddress((FoodSaveAddressResponseData) o);
    }
}
