/*
 * An RxJava Action1 bound to one OfflineCabsActivity; each emitted value goes uncast to
 * OfflineCabsActivity.onNavigationEvent together with that activity.
 */
package com.zalreto.ui.offlinecabs;

final class ActivityCallbackAction implements rx.functions.Action1
{
    private final OfflineCabsActivity activity;

    private ActivityCallbackAction(OfflineCabsActivity activity)
    {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(OfflineCabsActivity activity)
    {
        return new ActivityCallbackAction(activity);
    }

    @Override
    public void call(Object value)
    {
        OfflineCabsActivity.onNavigationEvent(this.activity, value);
    }
}
