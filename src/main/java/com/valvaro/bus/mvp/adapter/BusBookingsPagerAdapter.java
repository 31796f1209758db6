/*
 * Supplies the pages of a bookings pager, one fragment per status group, taken from a map keyed by
 * page position. Position 0 is the upcoming group, 1 completed and 2 cancelled. getItem builds a
 * BusBookingsDetailFragment from the list under that key with a fixed English title, while
 * getPageTitle reads the tab label from string resources.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valvaro.bus.AppResources.StringRes;
import com.valvaro.bus.models.BusBookingsData;
import com.valvaro.bus.mvp.fragment.BusBookingsDetailFragment;

import java.util.HashMap;
import java.util.List;

public class BusBookingsPagerAdapter extends FragmentStatePagerAdapter
{
	private Context context;
	private final HashMap<Integer, List<BusBookingsData.JourneyDetail>> journeysByStatus;

	public BusBookingsPagerAdapter(Context context, FragmentManager fm, HashMap<Integer, List<BusBookingsData.JourneyDetail>> hashMap)
	{
		super(fm);
		this.context = context;
		journeysByStatus = hashMap;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position)
	{
		String title = "Upcoming";
		switch (position)
		{
			case 1:
				title = "Completed";
				break;
			case 2:
				title = "Cancelled";
				break;
		}
		return BusBookingsDetailFragment.newInstance(journeysByStatus.get(position), title);
	}

	@Override
	public int getCount()
	{
		// Page count is the number of map entries, and positions are used as keys. A map with keys
		// 0, 1 and 2 gives three pages.
		return journeysByStatus.size();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		String title;
		switch (position)
		{
			case 1:
				title = context.getString(StringRes.tz_bus_my_bookings_completed_title);
				break;
			case 2:
				title = context.getString(StringRes.tz_bus_my_bookings_cancelled_title);
				break;
			// Position 0, and any position other than 1 or 2, gets the upcoming label, matching
			// the default title in getItem.
			default:
				title = context.getString(StringRes.tz_bus_my_bookings_upcoming_title);
				break;
		}
		return title;
	}
}
