package com.zalreto.ui.offlinecabs;

/**
 * Passes each FragmentEvent, with the captured driver details fragment, to OfflineCabsActivity and
 * returns the result.
 */
final class DriverDetailsLifecycleFunc implements rx.functions.Func1
{
    private final OfflineDriverDetailsFragment fragment;

    private DriverDetailsLifecycleFunc(OfflineDriverDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(OfflineDriverDetailsFragment fragment)
    {
        return new DriverDetailsLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isDriverDetailsViewDestroyed(this.fragment, (com.trello.rxlifecycle.FragmentEvent)event);
    }
}
