/*
 * Single shared Rx action that casts whatever it receives to Throwable and passes it to
 * BusAdapter.BusViewHolder.onError.
 */
package com.valvaro.bus.adapter;

final class ErrorLogger implements rx.functions.Action1 {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger(){}

    public static rx.functions.Action1 getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusAdapter.BusViewHolder.onError((Throwable) o);
    }
}
