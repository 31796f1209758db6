package com.valvaro.homeservices.homeservicesv2.adapter;

import i.d.c_2;

/**
 * This is a stateless singleton error callback for category click streams, and it forwards to
 * CategoryViewHolder.logError.
 */
final class CategoryErrorAction implements c_2
{
    private static final CategoryErrorAction INSTANCE = new CategoryErrorAction();

    public static c_2 getInstance()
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
