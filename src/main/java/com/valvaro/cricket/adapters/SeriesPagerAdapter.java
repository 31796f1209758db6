/*
 * Supplies the tabs of a series screen. Each page's fragment is chosen by tabTypes[position]: 3 is
 * news, 1 is matches, 2 is the points table, and any other value is matches. Titles come from the
 * titles array and the page count from pageCount, which is independent of both arrays. Both arrays
 * therefore need at least pageCount entries. FragmentStatePagerAdapter calls getItem only when it
 * needs a new fragment for a page.
 */
package com.valvaro.cricket.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valvaro.cricket.fragments.CricketNewsFragment;
import com.valvaro.cricket.fragments.CricketSeriesMatchesFragment;
import com.valvaro.cricket.fragments.CricketSeriesPointsTableFragment;

public class SeriesPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;
    private final boolean isLive;
    private final int[] tabTypes;
    private String seriesId;
    private int pageCount;
    private int newsLimit;
    private String seriesName;


    public SeriesPagerAdapter(FragmentManager fragmentManager, String[] titles, String seriesId, int pageCount, String seriesName, int newsLimit, int[] tabTypes, boolean isLive) {
        super(fragmentManager);
        this.titles = titles;
        this.seriesId = seriesId;
        this.pageCount = pageCount;
        this.seriesName = seriesName;
        this.newsLimit = newsLimit;
        this.tabTypes = tabTypes;
        this.isLive = isLive;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (tabTypes[position]){
            case 3: // news
                fragment = CricketNewsFragment.newInstance(seriesId, newsLimit, seriesName);
                break;
            case 1: // matches
                fragment = CricketSeriesMatchesFragment.newInstance(seriesId, seriesName, isLive);
                break;
            case 2: // points table
                fragment = CricketSeriesPointsTableFragment.newInstance(seriesId, seriesName);
                break;
            default:
                // Unknown tab types get the same matches fragment as type 1.
                fragment = CricketSeriesMatchesFragment.newInstance(seriesId, seriesName, isLive);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at construction time; changing the tabs requires a new adapter.
        return pageCount;
    }
}
