/*
 * An RxJava Action1 that holds an OfflineCabsActivity and a StepResult from creation, and on each
 * emitted value passes both, with the value, to OfflineCabsActivity.showCabsListing.
 */
package com.zalreto.ui.offlinecabs;

import com.zalreto.ui.offlinecabs.data.StepResult;

import java.util.List;

final class ActivityCabsListAction implements rx.functions.Action1
{
    private final OfflineCabsActivity activity;

    private final StepResult cabsList;

    private ActivityCabsListAction(OfflineCabsActivity activity, StepResult cabsList)
    {
        this.activity = activity;
        this.cabsList = cabsList;
    }

    public static rx.functions.Action1 create(OfflineCabsActivity activity, StepResult cabsList)
    {
        return new ActivityCabsListAction(activity, cabsList);
    }

    @Override
    public void call(Object value)
    {
        // The value must be a List or null, or the cast throws ClassCastException before the
        // activity is reached.
        OfflineCabsActivity.showCabsListing(this.activity, this.cabsList, (List)value);
    }
}
