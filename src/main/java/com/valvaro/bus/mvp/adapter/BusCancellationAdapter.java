/*
 * Shows the cancellation list, where each model carries its own viewType. Type 1 becomes a
 * traveller row, 2 a help-text row and anything else an empty-state row. Traveller holders receive
 * the shared clickSubject and the adapter itself, so passenger clicks leave through the subject
 * that callers obtain from getClickSubject. Data arrives through setItems, which swaps the whole
 * list and redraws.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.AppResources.LayoutRes;
import com.valvaro.bus.mvp.adapter.holder.cancellation.CancellationBaseViewHolder;
import com.valvaro.bus.mvp.adapter.holder.cancellation.CancellationHelpTextViewHolder;
import com.valvaro.bus.mvp.adapter.holder.cancellation.EmptyCancellationViewHolder;
import com.valvaro.bus.mvp.adapter.holder.cancellation.TravellerCancellationViewHolder;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPassenger;

import java.util.ArrayList;
import java.util.List;

public class BusCancellationAdapter extends RecyclerView.Adapter<CancellationBaseViewHolder>
{
	public Context context;
	private LayoutInflater inflater;
	/**
	 * Public and supplied by the caller; traveller holders are given the adapter and can reach it
	 * from there.
	 */
	public rx.subscriptions.CompositeSubscription subscriptions;
	private ArrayList<BusCancellationBaseListModel> items;
	/**
	 * Created once per adapter, so every traveller row this adapter creates emits into the same
	 * subject.
	 */
	public rx.subjects.PublishSubject<BusCancellationPassenger> clickSubject;

	public BusCancellationAdapter(Context context, rx.subscriptions.CompositeSubscription subscriptions)
	{
		this.context = context;
		this.subscriptions = subscriptions;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<>();
		clickSubject = rx.subjects.PublishSubject.create();
	}

	public void setItems(List<BusCancellationBaseListModel> newItems)
	{
		// When isEmptyList reports the new list empty, the current rows stay and no refresh
		// happens, so this method cannot clear the list.
		if (!StringUtils.isEmptyList(newItems))
		{
			items.clear();
			items.addAll(newItems);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemViewType(int position)
	{
		// The model's viewType is passed unchanged to onCreateViewHolder as its type.
		return items.get(position).viewType;
	}

	@Override
	public CancellationBaseViewHolder onCreateViewHolder(ViewGroup parent, int type)
	{
		CancellationBaseViewHolder holder;
		switch (type)
		{
			case 1:
				View view = inflater.inflate(LayoutRes.tz_bus_cancellation_traveller_item, parent, false);
				holder = new TravellerCancellationViewHolder(view, clickSubject, this);
				break;

			case 2:
				View view2 = inflater.inflate(LayoutRes.tz_bus_cancellation_help_text_item, parent, false);
				holder = new CancellationHelpTextViewHolder(view2);
				break;

			default:
				View emptyView = inflater.inflate(LayoutRes.tz_view_bus_listing_empty_view, parent, false);
				holder = new EmptyCancellationViewHolder(emptyView);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(CancellationBaseViewHolder holder, int position)
	{
		holder.bind(items.get(position), position);
	}

	@Override
	public int getItemCount()
	{
		return StringUtils.isEmptyList(items) ? 0 : items.size();
	}

	public rx.subjects.PublishSubject<BusCancellationPassenger> getClickSubject()
	{
		return this.clickSubject;
	}
}
