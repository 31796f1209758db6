/*
 * Lists e-ticket passengers in a RecyclerView, inflating the passenger layout for each row.
 * PassengerViewHolder gets true as its second argument, the only difference from
 * BusETicketPassengerSimpleAdapter. setPassengers replaces the adapter's own list and redraws
 * everything, and each holder's bind receives the passenger with its position.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.AppResources.LayoutRes;
import com.valvaro.bus.mvp.adapter.eticket.PassengerViewHolder;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel;

import java.util.ArrayList;
import java.util.List;

public class BusETicketPassengerAdapter extends RecyclerView.Adapter<PassengerViewHolder>
{
	private LayoutInflater inflater;
	private Context context;

	private ArrayList<BusETicketResponseModel.PassengerDetailsModel> passengers;

	public BusETicketPassengerAdapter(Context context)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The owned list starts empty, so no rows show until setPassengers is called.
		passengers = new ArrayList<>();
	}

	public void setPassengers(List<BusETicketResponseModel.PassengerDetailsModel> newPassengers)
	{
		// Entries are copied into the owned list, so later changes to the argument list do not
		// affect the rows.
		passengers.clear();
		passengers.addAll(newPassengers);
		notifyDataSetChanged();
	}

	@Override
	public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int type)
	{
		View view = inflater.inflate(LayoutRes.tz_bus_eticket_passenger_list_item, parent, false);
		return new PassengerViewHolder(view, true);
	}

	@Override
	public void onBindViewHolder(PassengerViewHolder holder, int position)
	{
		holder.bind(passengers.get(position), position);
	}

	@Override
	public int getItemCount()
	{
		return StringUtils.isEmptyList(passengers) ? 0 : passengers.size();
	}
}
