package com.zalreto.ui.offlinecabs;

/**
 * Stateless singleton; an event that is no FragmentEvent fails with ClassCastException.
 */
final class ActivityStopEventFunc implements rx.functions.Func1
{
    private static final ActivityStopEventFunc INSTANCE = new ActivityStopEventFunc();

    private ActivityStopEventFunc()
    {

    }

    public static rx.functions.Func1 instance()
    {
        return ActivityStopEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isStopEvent((com.trello.rxlifecycle.FragmentEvent)event);
    }
}
