package com.zalreto.ui.offlinecabs;

/**
 * Callback that casts each value to String and passes it to the details fragment. A non-String
 * value throws ClassCastException.
 */
final class CabDetailsCallAction implements i.d.c_2
{
    private final OfflineCabDetailsFragment fragment;

    private CabDetailsCallAction(OfflineCabDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(OfflineCabDetailsFragment fragment)
    {
        return new CabDetailsCallAction(fragment);
    }

    @Override
    public void call(Object value)
    {
        OfflineCabDetailsFragment.access$4000(this.fragment, (String)value);
    }
}
