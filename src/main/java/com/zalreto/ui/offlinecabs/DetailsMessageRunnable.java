/*
 * A Runnable that captures an OfflineCabDetailsFragment and a message, so showing it can be
 * deferred to whatever later runs the Runnable; run passes both to
 * OfflineCabDetailsFragment.showToast unchanged.
 */
package com.zalreto.ui.offlinecabs;

final class DetailsMessageRunnable implements Runnable
{
    private final OfflineCabDetailsFragment fragment;

    private final String message;

    private DetailsMessageRunnable(OfflineCabDetailsFragment fragment, String message)
    {
        this.fragment = fragment;
        this.message = message;
    }

    public static Runnable create(OfflineCabDetailsFragment fragment, String message)
    {
        return new DetailsMessageRunnable(fragment, message);
    }

    @Override
    public void run()
    {
        OfflineCabDetailsFragment.showToast(this.fragment, this.message);
    }
}
