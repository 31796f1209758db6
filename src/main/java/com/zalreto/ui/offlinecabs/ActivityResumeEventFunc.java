package com.zalreto.ui.offlinecabs;

/**
 * One shared stateless instance; each event is cast to FragmentEvent before being forwarded.
 */
final class ActivityResumeEventFunc implements rx.functions.Func1
{
    private static final ActivityResumeEventFunc INSTANCE = new ActivityResumeEventFunc();

    private ActivityResumeEventFunc()
    {

    }

    public static rx.functions.Func1 instance()
    {
        return ActivityResumeEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isDestroyEvent((com.trello.rxlifecycle.FragmentEvent)event);
    }
}
