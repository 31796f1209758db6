package com.zalreto.ui.offlinecabs;

/**
 * Stateless singleton; each event is cast to FragmentEvent before being forwarded.
 */
final class ActivityCreateEventFunc implements rx.functions.Func1
{
    private static final ActivityCreateEventFunc INSTANCE = new ActivityCreateEventFunc();

    private ActivityCreateEventFunc()
    {

    }

    public static rx.functions.Func1 instance()
    {
        return ActivityCreateEventFunc.INSTANCE;
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isCreateEvent((com.trello.rxlifecycle.FragmentEvent)event);
    }
}
