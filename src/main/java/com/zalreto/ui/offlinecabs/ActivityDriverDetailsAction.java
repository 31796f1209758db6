/*
 * An RxJava Action1 that keeps an OfflineCabsActivity and an OfflineDriverDetailsFragment from
 * create and, for every emitted value, forwards that pair and the uncast value to
 * OfflineCabsActivity.onRideEnded, so the driver details fragment is the one captured at
 * subscription time.
 */
package com.zalreto.ui.offlinecabs;

final class ActivityDriverDetailsAction implements rx.functions.Action1
{
    private final OfflineCabsActivity activity;

    private final OfflineDriverDetailsFragment fragment;

    private ActivityDriverDetailsAction(OfflineCabsActivity activity, OfflineDriverDetailsFragment fragment)
    {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OfflineCabsActivity activity, OfflineDriverDetailsFragment fragment)
    {
        return new ActivityDriverDetailsAction(activity, fragment);
    }

    @Override
    public void call(Object value)
    {
        OfflineCabsActivity.onRideEnded(this.activity, this.fragment, value);
    }
}
