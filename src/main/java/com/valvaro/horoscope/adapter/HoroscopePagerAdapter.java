/*
 * Supplies a ViewPager with one HoroscopeListFragment page per SunSign. Each page is built from
 * the sign's id, its title, and whether its defaultValue equals 1; the sign's name becomes the
 * page title. When the TrackingPagerAdapter base updates an existing page, that page's presenter
 * is told to refresh. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged
 * makes the pager rebuild its pages; clear() relies on this to empty the pager by dropping the
 * signs.
 */
package com.valvaro.horoscope.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaro.horoscope.ads.HoroscopePresenter;
import com.valvaro.horoscope.fragments.HoroscopeListFragment;

import modularity.core.SunSign;
import modularity.core.TrackingPagerAdapter;

public class HoroscopePagerAdapter extends TrackingPagerAdapter {

    private SunSign[] signs;

    @Override
    public Fragment createFragment(int position) {
        return getFragment( position );
    }

    public HoroscopePagerAdapter(FragmentManager fm , SunSign[] signs)
    {
        super( fm );
        this.signs = signs;
    }

    public HoroscopeListFragment getFragment( int position )
    {
        return HoroscopeListFragment.newInstance( signs[ position ].id , signs[ position ].title ,
                signs[ position ].defaultValue == 1 );
    }

    @Override
    public void updateFragment(int position, Fragment fragment) {
        // The casts expect each page fragment to be a HoroscopeListFragment whose presenter is a
        // HoroscopePresenter, as getFragment creates them.
        final HoroscopeListFragment f = (HoroscopeListFragment) fragment;
        ((HoroscopePresenter) f.getPresenter()).refresh();
    }

    @Override
    public int getCount() {
        return signs == null ? 0 : signs.length;
    }

    @Override
    public CharSequence getPageTitle( final int position )
    {
        return signs[ position ].name;
    }

    @Override
    public int getItemPosition( final Object object )
    {
        return POSITION_NONE;
    }

    public void clear()
    {
        signs = null;
        notifyDataSetChanged();
    }
}
