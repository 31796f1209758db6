/*
 * Supplies a view pager with one bookings-list fragment per entry of a SparseArray of booking
 * groups, reading the array by index rather than by key. The page count, the fragment for each
 * page and the first choice of tab title all come from size and valueAt(position), so the order of
 * entries in the array decides the order of the tabs.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.fragments.OutstationV2BookingsListFragment;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;

public class BookingsPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Read only through valueAt and size, so the keys themselves never pick a page; entries come
     * out in ascending key order.
     */
    private SparseArray<OutstationV2MyBookingsResponseModel.BookingsData> bookings;

    public BookingsPagerAdapter(FragmentManager fm, Context context,
        SparseArray<OutstationV2MyBookingsResponseModel.BookingsData> bookings) {
        super(fm);
        this.context = context;
        this.bookings = bookings;
    }

    @Override public Fragment getItem(int position) {
        return OutstationV2BookingsListFragment.newInstance(bookings.valueAt(position), position);
    }

    @Override public int getCount() {
        return bookings.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        String title = bookings.valueAt(position).title;
        // A blank title from the data falls back to a fixed tab name by position: 0 is upcoming, 1
        // completed, 2 cancelled, and any position from 3 on reuses the upcoming title.
        if (StringUtils.isBlank(title)) {
            switch (position) {
                case 0:
                    title = context.getString(R.string.tz_my_bookings_upcoming_tab_title);
                    break;
                case 1:
                    title = context.getString(R.string.tz_my_bookings_completed_tab_title);
                    break;
                case 2:
                    title = context.getString(R.string.tz_my_bookings_cancelled_tab_title);
                    break;
                default:
                    title = context.getString(R.string.tz_my_bookings_upcoming_tab_title);
                    break;
            }
        }
        return title;
    }
}
