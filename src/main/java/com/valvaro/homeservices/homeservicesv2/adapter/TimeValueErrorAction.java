package com.valvaro.homeservices.homeservicesv2.adapter;

import i.d.c_2;

/**
 * This is a stateless singleton error callback for time-value click streams, and it forwards to
 * TimeValueViewHolder.logError.
 */
final class TimeValueErrorAction implements c_2
{
    private static final TimeValueErrorAction INSTANCE = new TimeValueErrorAction();

    public static c_2 getInstance()
    {
        return INSTANCE;
    }


    private TimeValueErrorAction()
    {
        // private constructor
    }


    @Override
    public void call(Object throwable)
    {
        TimeValueAdapter.TimeValueViewHolder.logError((Throwable) throwable);
    }
}
