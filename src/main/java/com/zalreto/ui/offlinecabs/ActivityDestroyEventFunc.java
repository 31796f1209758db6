package com.zalreto.ui.offlinecabs;

/**
 * Stateless, so one shared instance serves all callers. Each event must be a b_2 or the cast
 * throws.
 */
final class ActivityDestroyEventFunc implements i.d.o
{
    private static final ActivityDestroyEventFunc INSTANCE = new ActivityDestroyEventFunc();

    private ActivityDestroyEventFunc()
    {

    }

    public static i.d.o instance()
    {
        return ActivityDestroyEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.access$4600((com.trello.rxlifecycle.b_2)event);
    }
}
