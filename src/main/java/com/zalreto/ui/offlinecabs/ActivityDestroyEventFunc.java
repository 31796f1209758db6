package com.zalreto.ui.offlinecabs;

/**
 * Stateless, so one shared instance serves all callers. Each event must be a FragmentEvent or the cast
 * throws.
 */
final class ActivityDestroyEventFunc implements rx.functions.Func1
{
    private static final ActivityDestroyEventFunc INSTANCE = new ActivityDestroyEventFunc();

    private ActivityDestroyEventFunc()
    {

    }

    public static rx.functions.Func1 instance()
    {
        return ActivityDestroyEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isResumeEvent((com.trello.rxlifecycle.FragmentEvent)event);
    }
}
