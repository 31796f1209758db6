/*
 * An RxJava Func1 holding one OfflineInfoFragment; each event, uncast, goes with that fragment to
 * OfflineCabsActivity.isInfoViewDestroyed, whose result is returned.
 */
package com.zalreto.ui.offlinecabs;

final class InfoLifecycleFunc implements rx.functions.Func1
{
    private final OfflineInfoFragment fragment;

    private InfoLifecycleFunc(OfflineInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(OfflineInfoFragment fragment)
    {
        return new InfoLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isInfoViewDestroyed(this.fragment, event);
    }
}
