/*
 * Supplies the three tabs of a match screen: summary, scorecard and playing XI. Every fragment is
 * built for the same match id. Titles come from the caller's array by position.
 */
package com.valvaro.cricket.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valvaro.cricket.fragments.CricketPlayersXIFragment;
import com.valvaro.cricket.fragments.CricketScorecardFragment;
import com.valvaro.cricket.fragments.CricketSummaryFragment;

public class CricketPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fixed at 3 regardless of the titles length, so titles needs at least 3 entries or
     * getPageTitle throws for a missing index.
     */
    private final int pageCount = 3;
    private final String[] titles;
    private int matchId;

    public CricketPagerAdapter(FragmentManager fm, String[] titles, int matchId) {
        super(fm);
        this.titles = titles;
        this.matchId = matchId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Positions above 2 fall back to summary, though getCount keeps the pager within 0 to 2.
     * FragmentPagerAdapter calls this only when it has no fragment yet for a position.
     */
    @Override
    public Fragment getItem(int position) {
        //Create fragments according to need
        return position == 0 ? CricketSummaryFragment.newInstance(matchId) :
                position == 1 ? CricketScorecardFragment.newInstance(matchId) :
                        position == 2 ? CricketPlayersXIFragment.newInstance(matchId) :
                                CricketSummaryFragment.newInstance(matchId);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
