/*
 * A View.OnClickListener bound to one WrongLocationFragment; each click hands that fragment and
 * the clicked view to WrongLocationFragment.onEnterLocationClicked, keeping no state beyond the
 * fragment.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

final class WrongLocationClickListener implements View.OnClickListener
{
    private final WrongLocationFragment fragment;

    private WrongLocationClickListener(WrongLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(WrongLocationFragment fragment)
    {
        return new WrongLocationClickListener(fragment);
    }

    @Override
    public void onClick(View view)
    {
        WrongLocationFragment.onEnterLocationClicked(this.fragment, view);
    }
}
