/*
 * Feeds a list of journey details into a RecyclerView, one row per journey. Each row is inflated
 * from the booking-detail layout and wrapped in a JourneyDetailViewHolder that also gets the
 * Context. The holder's bind then fills the row with the journey at that position.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.AppResources.LayoutRes;
import com.valvaro.bus.mvp.adapter.holder.JourneyDetailViewHolder;
import com.valvaro.bus.models.BusBookingsData;

import java.util.List;

public class BusBookingDetailAdapter extends RecyclerView.Adapter<JourneyDetailViewHolder>
{
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Held by reference, not copied, so changes made to the caller's list appear only after the
	 * caller notifies the adapter.
	 */
	private List<BusBookingsData.JourneyDetail> journeys;

	public BusBookingDetailAdapter(Context context, List<BusBookingsData.JourneyDetail> journeyDetails)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		journeys = journeyDetails;
	}

	@Override
	public JourneyDetailViewHolder onCreateViewHolder(ViewGroup parent, int position)
	{
		View view = inflater.inflate(LayoutRes.tz_bus_booking_detail_view, parent, false);
		return new JourneyDetailViewHolder(view, context);
	}

	@Override
	public void onBindViewHolder(JourneyDetailViewHolder holder, int position)
	{
		holder.bind(journeys.get(position));
	}

	@Override
	public int getItemCount()
	{
		// Reports zero rows whenever StringUtils.isEmptyList says the list is empty, so
		// onBindViewHolder is never asked for a position.
		return StringUtils.isEmptyList(journeys) ? 0 : journeys.size();
	}
}
