package com.zalreto.ui.offlinecabs;

/**
 * Shared stateless instance; events must be FragmentEvent or the cast throws.
 */
final class ActivityStartEventFunc implements rx.functions.Func1
{
    private static final ActivityStartEventFunc INSTANCE = new ActivityStartEventFunc();

    private ActivityStartEventFunc()
    {

    }

    public static rx.functions.Func1 instance()
    {
        return ActivityStartEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isStartEvent((com.trello.rxlifecycle.FragmentEvent)event);
    }
}
