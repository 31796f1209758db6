/*
 * A single shared error handler for time-chip click streams: it casts each object it receives to
 * Throwable and passes it to TimeValueViewHolder.logError, which logs it as an exception.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import rx.functions.Action1;

final class TimeValueErrorAction implements Action1
{
    private static final TimeValueErrorAction INSTANCE = new TimeValueErrorAction();

    public static Action1 getInstance()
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
