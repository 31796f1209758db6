package com.zalreto.ui.offlinecabs;

/**
 * Shared stateless instance; events must be b_2 or the cast throws.
 */
final class ActivityStartEventFunc implements i.d.o
{
    private static final ActivityStartEventFunc INSTANCE = new ActivityStartEventFunc();

    private ActivityStartEventFunc()
    {

    }

    public static i.d.o instance()
    {
        return ActivityStartEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.access$4000((com.trello.rxlifecycle.b_2)event);
    }
}
