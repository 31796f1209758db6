package com.zalreto.ui.offlinecabs;

/**
 * Passes each FragmentEvent, with the captured details fragment, to OfflineCabsActivity and returns
 * its result.
 */
final class DetailsLifecycleFunc implements rx.functions.Func1
{
    private final OfflineCabDetailsFragment fragment;

    private DetailsLifecycleFunc(OfflineCabDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(OfflineCabDetailsFragment fragment)
    {
        return new DetailsLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isDetailsViewDestroyed(this.fragment, (com.trello.rxlifecycle.FragmentEvent)event);
    }
}
