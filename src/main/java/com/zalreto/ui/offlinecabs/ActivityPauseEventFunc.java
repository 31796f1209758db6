package com.zalreto.ui.offlinecabs;

/**
 * Shared stateless instance; events are cast to FragmentEvent before being passed to the activity.
 */
final class ActivityPauseEventFunc implements rx.functions.Func1
{
    private static final ActivityPauseEventFunc INSTANCE = new ActivityPauseEventFunc();

    private ActivityPauseEventFunc()
    {

    }

    public static rx.functions.Func1 instance()
    {
        return ActivityPauseEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isPauseEvent((com.trello.rxlifecycle.FragmentEvent)event);
    }
}
