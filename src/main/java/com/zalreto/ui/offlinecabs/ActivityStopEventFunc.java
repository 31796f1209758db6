package com.zalreto.ui.offlinecabs;

/**
 * Stateless singleton; a non-b_2 event fails with ClassCastException.
 */
final class ActivityStopEventFunc implements i.d.o
{
    private static final ActivityStopEventFunc INSTANCE = new ActivityStopEventFunc();

    private ActivityStopEventFunc()
    {

    }

    public static i.d.o instance()
    {
        return ActivityStopEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.access$5200((com.trello.rxlifecycle.b_2)event);
    }
}
