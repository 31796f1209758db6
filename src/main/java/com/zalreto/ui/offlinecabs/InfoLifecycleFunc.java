package com.zalreto.ui.offlinecabs;

/**
 * Forwards each event uncast, together with the captured info fragment, and returns the activity's
 * result.
 */
final class InfoLifecycleFunc implements i.d.o
{
    private final OfflineInfoFragment fragment;

    private InfoLifecycleFunc(OfflineInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    public static i.d.o create(OfflineInfoFragment fragment)
    {
        return new InfoLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.access$3800(this.fragment, event);
    }
}
