/*
 * A single shared error handler for category row click streams: it casts each object it receives
 * to Throwable and hands it to CategoryViewHolder.logError.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import rx.functions.Action1;

final class CategoryErrorAction implements Action1
{
    private static final CategoryErrorAction INSTANCE = new CategoryErrorAction();

    public static Action1 getInstance()
    {
        return INSTANCE;
    }


    private CategoryErrorAction()
    {
        // private constructor
    }


    @Override
    public void call(Object throwable)
    {
        CategoryAdapter.CategoryViewHolder.logError((Throwable) throwable);
    }
}
