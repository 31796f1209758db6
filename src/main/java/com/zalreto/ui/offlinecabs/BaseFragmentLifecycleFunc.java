package com.zalreto.ui.offlinecabs;

import com.zalreto.components.fragments.BaseFragment;

/**
 * Passes each b_2 event, with the captured fragment, to OfflineCabsActivity and returns the
 * result.
 */
final class BaseFragmentLifecycleFunc implements i.d.o
{
    private final BaseFragment fragment;

    private BaseFragmentLifecycleFunc(BaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public static i.d.o create(BaseFragment fragment)
    {
        return new BaseFragmentLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object event)
    {
        return OfflineCabsActivity.access$4100(this.fragment, (com.trello.rxlifecycle.b_2)event);
    }
}
