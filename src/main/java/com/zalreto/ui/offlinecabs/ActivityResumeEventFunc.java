package com.zalreto.ui.offlinecabs;

/**
 * One shared stateless instance; each event is cast to b_2 before being forwarded.
 */
final class ActivityResumeEventFunc implements i.d.o
{
    private static final ActivityResumeEventFunc INSTANCE = new ActivityResumeEventFunc();

    private ActivityResumeEventFunc()
    {

    }

    public static i.d.o instance()
    {
        return ActivityResumeEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.access$3700((com.trello.rxlifecycle.b_2)event);
    }
}
