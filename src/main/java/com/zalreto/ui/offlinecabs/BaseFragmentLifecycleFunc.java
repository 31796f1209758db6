/*
 * A lifecycle test for Rx operators: one BaseFragment is fixed at creation, and every event is
 * judged by OfflineCabsActivity.isFragmentViewDestroyed for that fragment.
 */
package com.zalreto.ui.offlinecabs;

import com.zalreto.components.fragments.BaseFragment;

/**
 * Passes each FragmentEvent, with the captured fragment, to OfflineCabsActivity and returns the
 * result.
 */
final class BaseFragmentLifecycleFunc implements rx.functions.Func1
{
    private final BaseFragment fragment;

    private BaseFragmentLifecycleFunc(BaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(BaseFragment fragment)
    {
        return new BaseFragmentLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object event)
    {
        // An event that is not a FragmentEvent fails the cast with ClassCastException; null passes
        // the cast unchanged.
        return OfflineCabsActivity.isFragmentViewDestroyed(this.fragment, (com.trello.rxlifecycle.FragmentEvent)event);
    }
}
