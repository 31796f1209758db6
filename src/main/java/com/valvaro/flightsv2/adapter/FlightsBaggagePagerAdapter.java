/*
 * Pager adapter whose pages are added one at a time by addFragment, each with its tab title. The
 * fragment and title lists grow together, so the title at index i labels the fragment at index i.
 * getFragment returns a page with its BaseFragment type.
 */
package com.valvaro.flightsv2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalreto.components.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FlightsBaggagePagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FlightsBaggagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
