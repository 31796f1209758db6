/*
 * Pages one BusSeatingFragment per seat berth and titles each page from a string array resource.
 * Each fragment gets its berth, its page title, the model's onlyLadiesSeatLeft flag and the shared
 * max-seat subject. As a result, selections on every page report to one stream.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.fragment.BusSeatingFragment;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;

import java.util.List;

public class SeatBerthPagerAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles = new String[] { "Lower Berth", "Upper Berth" };
    private BusSeatingModel mBusSeatingModel;
    private rx.subjects.PublishSubject<Boolean> subject;
    private static final int BERTH_COUNT = 2;
    private List<BusSeatingModel.SeatBerth> berths;

    public SeatBerthPagerAdapter(FragmentManager fm, BusSeatingModel busSeatingModel, rx.subjects.PublishSubject<Boolean> subject, List<BusSeatingModel.SeatBerth> berths, Context context) {
        super(fm);
        mBusSeatingModel = busSeatingModel;
        this.subject = subject;
        this.berths = berths;
        // The resource array replaces the literal defaults. getPageTitle and getItem index it by
        // position, so it needs at least as many entries as there are berths.
        mTitles = context.getResources().getStringArray(AppResources.ArrayRes.tz_bus_seat_berth_texts);
    }

    @Override
    public int getCount() {
        // The page count follows the berth list, so a single berth gives a single page.
        return berths.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        BusSeatingFragment busSeatingFragment;
        // With several berths, page n gets berth n and title n. For example, position 1 gets
        // berths.get(1) and mTitles[1].
        if(berths.size() > 1) {
            busSeatingFragment = BusSeatingFragment.newInstance(berths.get(position),
                    mTitles[position], mBusSeatingModel.data.onlyLadiesSeatLeft);
            busSeatingFragment.setMaxSeatSubject(subject);
        }else {
            // a single berth always uses the first title
            busSeatingFragment = BusSeatingFragment.newInstance(berths
                    .get(0),
                    mTitles[0], mBusSeatingModel.data.onlyLadiesSeatLeft);
            busSeatingFragment.setMaxSeatSubject(subject);
        }

        return busSeatingFragment;
    }
}
