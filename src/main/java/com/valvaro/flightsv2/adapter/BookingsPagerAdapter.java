/*
 * Builds a three-page pager of booking lists, all for the same type string, with a title for each
 * page. initPages fills the fragment and title lists once, in the constructor. getItem, getCount
 * and getPageTitle all read those lists by the same position index, so the two lists must stay in
 * step.
 */
package com.valvaro.flightsv2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalreto.ZalretoApplication;
import com.valvaro.flightsv2.mvp.fragments.FlightsBookingsFragment;

import java.util.ArrayList;
import java.util.List;

import app.res.main.R;

public class BookingsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public BookingsPagerAdapter(FragmentManager fm, String type) {
        super(fm);
        initPages(type);
    }

    private void initPages(String type) {
        fragments = new ArrayList<>();
        // Pages 1, 2 and 3 line up with the upcoming, completed and cancelled titles added below,
        // so reordering one list without the other mislabels the tabs.
        fragments.add(FlightsBookingsFragment.newInstance(1, type));
        fragments.add(FlightsBookingsFragment.newInstance(2, type));
        fragments.add(FlightsBookingsFragment.newInstance(3, type));

        titles = new ArrayList<>();
        // Titles are resolved through the application-wide context, so no activity context has to
        // be passed in.
        titles.add(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_upcoming));
        titles.add(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_completed));
        titles.add(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_cancelled));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
