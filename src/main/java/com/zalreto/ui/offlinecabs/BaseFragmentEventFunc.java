package com.zalreto.ui.offlinecabs;

import com.zalreto.components.fragments.BaseFragment;

/**
 * Returns the activity's result for each FragmentEvent paired with the fragment captured at creation.
 */
final class BaseFragmentEventFunc implements rx.functions.Func1
{
    private final BaseFragment fragment;

    private BaseFragmentEventFunc(BaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(BaseFragment fragment)
    {
        return new BaseFragmentEventFunc(fragment);
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.isFragmentDestroyed(this.fragment, (com.trello.rxlifecycle.FragmentEvent)event);
    }
}
