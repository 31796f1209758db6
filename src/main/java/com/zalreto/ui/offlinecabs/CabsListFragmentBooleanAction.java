/*
 * An RxJava Action1 bound to one OfflineCabsListFragment; each emitted value is cast to Boolean
 * and handed with that fragment to OfflineCabsListFragment.access$3700.
 */
package com.zalreto.ui.offlinecabs;

final class CabsListFragmentBooleanAction implements rx.functions.Action1
{
    private final OfflineCabsListFragment fragment;

    private CabsListFragmentBooleanAction(OfflineCabsListFragment fragment)
    {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OfflineCabsListFragment fragment)
    {
        return new CabsListFragmentBooleanAction(fragment);
    }

    @Override
    public void call(Object value)
    {
        // A value that is not a Boolean throws ClassCastException here.
        OfflineCabsListFragment.access$3700(this.fragment, (Boolean)value);
    }
}
