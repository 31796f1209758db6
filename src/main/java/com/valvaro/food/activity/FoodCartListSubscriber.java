/*
 * Passes each value, cast to a raw List, to the cart activity's handleList.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;
import java.util.List;

final class FoodCartListSubscriber implements Action1
{
    private final FoodCartActivity activity;


    private FoodCartListSubscriber(final FoodCartActivity activity)
    {
        this.activity = activity;
    }


    public static Action1 create(final FoodCartActivity activity)
    {
        return new FoodCartListSubscriber(activity);
    }


    @Override
    public void call(final Object o)
    {
        // The raw cast does not check the element types; a wrong element type only shows up where
        // handleList reads the list.
        activity.handleList((List) o);
    }
}
