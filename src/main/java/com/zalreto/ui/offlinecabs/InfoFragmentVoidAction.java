/*
 * An RxJava Action1 that keeps an OfflineCabsActivity and an OfflineInfoFragment from create and,
 * for every emitted value, passes them to OfflineCabsActivity.onInfoLocationSet.
 */
package com.zalreto.ui.offlinecabs;

final class InfoFragmentVoidAction implements rx.functions.Action1
{
    private final OfflineCabsActivity activity;

    private final OfflineInfoFragment fragment;

    private InfoFragmentVoidAction(OfflineCabsActivity activity, OfflineInfoFragment fragment)
    {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OfflineCabsActivity activity, OfflineInfoFragment fragment)
    {
        return new InfoFragmentVoidAction(activity, fragment);
    }

    @Override
    public void call(Object value)
    {
        // The cast to Void means only null passes; any other object throws ClassCastException.
        OfflineCabsActivity.onInfoLocationSet(this.activity, this.fragment, (Void)value);
    }
}
