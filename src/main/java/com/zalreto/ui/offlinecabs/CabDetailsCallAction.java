/*
 * An RxJava Action1 bound to one OfflineCabDetailsFragment; each emitted value is cast to String
 * and passed with that fragment to OfflineCabDetailsFragment.onSmsReceived.
 */
package com.zalreto.ui.offlinecabs;

final class CabDetailsCallAction implements rx.functions.Action1
{
    private final OfflineCabDetailsFragment fragment;

    private CabDetailsCallAction(OfflineCabDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OfflineCabDetailsFragment fragment)
    {
        return new CabDetailsCallAction(fragment);
    }

    @Override
    public void call(Object value)
    {
        // A non-String value throws ClassCastException; null passes the cast.
        OfflineCabDetailsFragment.onSmsReceived(this.fragment, (String)value);
    }
}
