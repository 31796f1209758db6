/*
 * Adapts city points (name, time in minutes, optional address) to rows of a BaseAdapter-backed
 * list. getView reuses recycled rows by keeping a CityPointViewHolder in the view's tag. It then
 * binds the name and formatted time, and shows the divider only when an address is present.
 * getCity and getItem return the point at a position, or null when the list is empty.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources.IdRes;
import com.valvaro.bus.AppResources.LayoutRes;
import com.valvaro.bus.mvp.model.BusCityPointsData;

import java.util.List;

public class BusCityPointsAdapter extends BaseAdapter
{
	private List<BusCityPointsData.BusCityData> cities;
	private LayoutInflater inflater;

	public BusCityPointsAdapter(Context context, List<BusCityPointsData.BusCityData> cities)
	{
		this.cities = cities;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return StringUtils.isEmptyList(cities) ? 0 : cities.size();
	}

	public BusCityPointsData.BusCityData getCity(int position)
	{
		// Only the empty case is guarded; a position outside a non-empty list still reaches
		// List.get, which throws IndexOutOfBoundsException.
		return StringUtils.isEmptyList(cities) ? null : cities.get(position);
	}

	@Override
	public Object getItem(int position)
	{
		return getCity(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are just positions, so they change whenever rows shift in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CityPointViewHolder holder;
		// Inflation and view lookups happen only for a fresh row; a recycled convertView already
		// carries the holder stored in its tag below.
		if (convertView == null)
		{
			holder = new CityPointViewHolder();
			convertView = inflater.inflate(LayoutRes.tz_bus_city_points_item_view, parent, false);
			holder.layout = (RelativeLayout) convertView.findViewById(IdRes.tz_ll_city_point_item);

			holder.divider = convertView.findViewById(IdRes.tz_view_horizontal_divider);
			holder.titleView = (TextView) convertView.findViewById(IdRes.tz_tv_city_point_title);
			holder.subTitleView = (TextView) convertView.findViewById(IdRes.tz_tv_city_point_sub_title);
			holder.timeView = (TextView) convertView.findViewById(IdRes.tz_tv_city_point_time);

			convertView.setTag(holder);
		}
		else
		{
			holder = (CityPointViewHolder) convertView.getTag();
		}

		BusCityPointsData.BusCityData city = cities.get(position);

		// Format the data
		String name = city.name;
		// The minutes value is turned into a string with String.valueOf before
		// AppUtils.formatTimeFromMinutes formats it.
		String formattedTime = AppUtils.formatTimeFromMinutes(String.valueOf(city.time));

		// Bind information
		ViewUtils.setText(holder.titleView, name);
		// Visibility is set in both branches because a recycled row may still hold the divider
		// state left by its previous city.
		if (StringUtils.isBlank((CharSequence) city.address))
		{
			ViewUtils.setVisibility(holder.divider, View.GONE);
		}
		else
		{
			ViewUtils.setVisibility(holder.divider, View.VISIBLE);
		}
		ViewUtils.setTextOrVisibility(holder.subTitleView, city.address, View.GONE);
		ViewUtils.setText(holder.timeView, formattedTime);

		return convertView;
	}

	private class CityPointViewHolder
	{
		RelativeLayout layout;
		View divider;
		TextView titleView, subTitleView, timeView;
	}
}
