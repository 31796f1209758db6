/*
 * Pages the seats, split by berth, into at most two BusSeatingFragmentV2 pages, with key 0 for the
 * first berth and key 1 for the second. The adapter keeps the fragments it creates, so setSeats
 * can push new seat lists into them without rebuilding the pages. setSeatCounts rewrites the tab
 * titles with the given counts and refreshes the pager.
 */
package com.valvaro.bus.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.mvp.activity.BusSeatingActivityV2;
import com.valvaro.bus.mvp.fragment.BusSeatingFragmentV2;
import com.valvaro.bus.mvp.model.seat.BusMaxSeatModel;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;

import java.util.List;

public class SeatingPagerAdapterV2 extends FragmentStatePagerAdapter {

    /**
     * Set in getItem and null until the pager asks for that page, which is why setSeats checks it
     * before pushing seats.
     */
    private BusSeatingFragmentV2 firstFragment;
    private BusSeatingFragmentV2 secondFragment;

    private BusSeatingActivityV2 context;


    private SparseArray<List<BusSeatingModelV2.BusSeat>> seatsByBerth;
    private rx.subjects.PublishSubject<Boolean> subject;

    private String[] berthTitles = new String[] { "Lower Berth", "Upper Berth" };
    private boolean onlyLadies;

    public SeatingPagerAdapterV2(BusSeatingActivityV2 context, FragmentManager fm, SparseArray<List<BusSeatingModelV2.BusSeat>> seatsByBerth, rx.subjects.PublishSubject<Boolean> subject,boolean onlyLadies) {
        super(fm);
        this.context = context;
        this.subject = subject;
        this.seatsByBerth = seatsByBerth;
        this.onlyLadies =onlyLadies;
    }

    public void setSeatCounts(int lowCount, int upCount) {
        // Rebuilt from the plain titles on every call so counts don't pile up; a second call never
        // gives "Lower Berth (2) (3)".
        berthTitles = new String[] { "Lower Berth", "Upper Berth" };
        if(lowCount!=0) {
            // A nonzero count is appended, so lowCount 3 gives "Lower Berth (3)"; a zero count
            // keeps the plain title.
            berthTitles[0] = String.format("%s (%d)",berthTitles[0],lowCount);
        }
        if(upCount!=0) {
            berthTitles[1] = String.format("%s (%d)",berthTitles[1],upCount);
        }

        // Makes the pager read getPageTitle again so the tabs show the new titles.
        notifyDataSetChanged();
    }

    public void setSeats(SparseArray<List<BusSeatingModelV2.BusSeat>> seatsByBerth) {
        this.seatsByBerth =seatsByBerth;
        if(!StringUtils.isNull(firstFragment))
        firstFragment.setSeats(seatsByBerth.get(0));
        if(!StringUtils.isNull(secondFragment))
        secondFragment.setSeats(seatsByBerth.get(1));
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return berthTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // A new BusMaxSeatModel is made on each call, so each page gets its own instance.
        BusMaxSeatModel busMaxSeatModel = new BusMaxSeatModel();
        BusSeatingFragmentV2 fragment = null;
        switch (position) {
            case 0:
                firstFragment = BusSeatingFragmentV2.newInstance(seatsByBerth.get(position),
                    busMaxSeatModel, onlyLadies, berthTitles[position]);
                firstFragment.setMaxSeatSubject(subject);
                fragment = firstFragment;
                break;
            case 1:
                secondFragment = BusSeatingFragmentV2.newInstance(seatsByBerth.get(position),
                    busMaxSeatModel, onlyLadies, berthTitles[position]);
                secondFragment.setMaxSeatSubject(subject);
                fragment = secondFragment;
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        // There are two pages only when key 1 holds a non-empty list; otherwise only the first
        // berth is paged.
        return !StringUtils.isEmptyList(seatsByBerth.get(1))?2:1;
    }


}
