/*
 * An RxJava Action1 that keeps an OfflineCabsActivity and a BaseFragment from create and, for
 * every emitted value, forwards that pair and the uncast value to
 * OfflineCabsActivity.logScreenResult, so the fragment is the one captured at subscription time.
 */
package com.zalreto.ui.offlinecabs;

import com.zalreto.components.fragments.BaseFragment;

final class ActivityFragmentAction implements rx.functions.Action1
{
    private final OfflineCabsActivity activity;

    private final BaseFragment fragment;

    private ActivityFragmentAction(OfflineCabsActivity activity, BaseFragment fragment)
    {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OfflineCabsActivity activity, BaseFragment fragment)
    {
        return new ActivityFragmentAction(activity, fragment);
    }

    @Override
    public void call(Object value)
    {
        OfflineCabsActivity.logScreenResult(this.activity, this.fragment, value);
    }
}
