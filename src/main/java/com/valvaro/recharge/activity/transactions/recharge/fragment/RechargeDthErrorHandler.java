/*
 * Forwards each Throwable from a subscribed stream to onDthSeriesError of the RechargeDthFragment
 * captured at creation; a value that is not a Throwable fails the cast.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeDthErrorHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private RechargeDthErrorHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new RechargeDthErrorHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onDthSeriesError((Throwable) value);
    }
}
