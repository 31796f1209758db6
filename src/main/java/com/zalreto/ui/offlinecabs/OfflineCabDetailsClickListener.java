/*
 * A View.OnClickListener bound to one OfflineCabDetailsFragment; each click hands that fragment
 * and the clicked view to OfflineCabDetailsFragment.onBookNowClicked, keeping no state beyond the
 * fragment reference.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

final class OfflineCabDetailsClickListener implements View.OnClickListener
{
    private final OfflineCabDetailsFragment fragment;

    private OfflineCabDetailsClickListener(OfflineCabDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OfflineCabDetailsFragment fragment)
    {
        return new OfflineCabDetailsClickListener(fragment);
    }

    @Override
    public void onClick(View view)
    {
        OfflineCabDetailsFragment.onBookNowClicked(this.fragment, view);
    }
}
