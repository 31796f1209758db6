/*
 * An RxJava Action1 that keeps an OfflineCabsActivity and an OfflineCabDetailsFragment from create
 * and, for every emitted value, forwards that pair and the uncast value to
 * OfflineCabsActivity.showDriverDetails, so the details fragment is the one captured at
 * subscription time.
 */
package com.zalreto.ui.offlinecabs;

final class ActivityDetailsAction implements rx.functions.Action1
{
    private final OfflineCabsActivity activity;

    private final OfflineCabDetailsFragment fragment;

    private ActivityDetailsAction(OfflineCabsActivity activity, OfflineCabDetailsFragment fragment)
    {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OfflineCabsActivity activity, OfflineCabDetailsFragment fragment)
    {
        return new ActivityDetailsAction(activity, fragment);
    }

    @Override
    public void call(Object value)
    {
        OfflineCabsActivity.showDriverDetails(this.activity, this.fragment, value);
    }
}
