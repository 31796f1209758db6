/*
 * Drives the bus search results list. Each BusListingData carries a type string that
 * getItemViewType turns into a view type, and onCreateViewHolder turns that into a holder: BUS
 * rows, BUS_RATINGS rows, a loading row, banners, an RTC bar, and an empty state for anything
 * else. Bus-row holders get the adapter itself, from which they can reach the public itemClicks
 * subject and subscriptions; the RTC holder gets rtcMetaSubject and the current hasMore. setItems
 * replaces the list, addItems appends a page, and setLoaderVisible appends or removes a trailing
 * loading row.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.AppResources.LayoutRes;
import com.valvaro.bus.mvp.adapter.listing.BannerViewHolder;
import com.valvaro.bus.mvp.adapter.listing.BusItemV2ViewHolder;
import com.valvaro.bus.mvp.adapter.listing.BusItemViewHolder;
import com.valvaro.bus.mvp.adapter.listing.BusListingViewHolder;
import com.valvaro.bus.mvp.adapter.listing.EmptyViewHolder;
import com.valvaro.bus.mvp.adapter.listing.LoaderViewHolder;
import com.valvaro.bus.mvp.adapter.listing.RtcViewHolder;
import com.valvaro.bus.mvp.model.listing.BusListingClickedItem;
import com.valvaro.bus.mvp.model.listing.BusListingData;
import com.valvaro.bus.mvp.model.listing.BusListingLoaderData;
import com.valvaro.bus.mvp.model.listing.BusListingRtcMetaData;

import java.util.ArrayList;
import java.util.List;

public class BusListingAdapter extends RecyclerView.Adapter<BusListingViewHolder>
{
	public Context context;
	private LayoutInflater inflater;
	public rx.subscriptions.CompositeSubscription subscriptions;
	private ArrayList<BusListingData> items;
	/**
	 * One subject per adapter, handed out by getItemClicks to whoever listens for row clicks.
	 */
	public rx.subjects.PublishSubject<BusListingClickedItem> itemClicks;
	private rx.subjects.PublishSubject<BusListingRtcMetaData> rtcMetaSubject;

	/**
	 * Only setItems sets this; addItems leaves it unchanged.
	 */
	public boolean hasMore;

	public BusListingAdapter(Context context, rx.subscriptions.CompositeSubscription subscriptions)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		itemClicks = rx.subjects.PublishSubject.create();
		rtcMetaSubject = rx.subjects.PublishSubject.create();
		this.subscriptions = subscriptions;
		items = new ArrayList<>();
	}

	public void setItems(List<BusListingData> newItems, boolean hasMore)
	{
		this.hasMore = hasMore;
		items.clear();
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	public void addItems(List<BusListingData> newItems)
	{
		// New rows go after whatever is last, so a loader row added by setLoaderVisible(true)
		// stays ahead of them unless it was removed first.
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position)
	{
		int viewType;
		// A null type makes this String switch throw NullPointerException. The numbers do not
		// follow the order of the cases (BUS_RATINGS is 5, RTC is 6) and must match the cases in
		// onCreateViewHolder.
		switch (items.get(position).type)
		{
			case "BUS":
				viewType = 1;
				break;

			case "LOADER":
				viewType = 2;
				break;

			case "BANNER":
				viewType = 3;
				break;

			case "RTC":
				viewType = 6;
				break;

			case "BUS_RATINGS":
				viewType = 5;
				break;

			default:
				viewType = 4;
				break;
		}
		return viewType;
	}

	@Override
	public BusListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		BusListingViewHolder holder;
		switch (viewType)
		{
			case 1:
				View view = inflater.inflate(LayoutRes.tz_view_bus_listing_item, parent, false);
				holder = new BusItemViewHolder(view, this);
				break;

			case 5:
				View v = inflater.inflate(LayoutRes.tz_view_bus_listing_item_with_ratings, parent, false);
				holder = new BusItemV2ViewHolder(v, this);
				break;

			case 2:
				View loader = inflater.inflate(LayoutRes.tz_view_bus_listing_loader, parent, false);
				holder = new LoaderViewHolder(loader);
				break;

			case 3:
				View banner = inflater.inflate(LayoutRes.tz_view_bus_listing_banner, parent, false);
				holder = new BannerViewHolder(banner);
				break;

			case 6:
				View rtcView = inflater.inflate(LayoutRes.tz_view_bus_listing_rtc_bar_item, parent, false);
				// hasMore is read when the holder is created, not when it is bound, so a recycled
				// RTC holder keeps the value it had at creation.
				holder = new RtcViewHolder(rtcView, rtcMetaSubject, hasMore);
				break;

			default:
				View emptyView = inflater.inflate(LayoutRes.tz_view_bus_listing_empty_view, parent, false);
				holder = new EmptyViewHolder(emptyView);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(BusListingViewHolder holder, int position)
	{
		holder.bind(items.get(position), position);
	}

	@Override
	public int getItemCount()
	{
		return StringUtils.isEmptyList(items) ? 0 : items.size();
	}

    public void setLoaderVisible(boolean visible)
    {
		if (visible)
		{
			BusListingLoaderData loaderData = new BusListingLoaderData();
			loaderData.type = "LOADER";
			items.add(loaderData);
			// getItemCount already counts the added loader, so the loader sits at the last index;
			// with 3 items plus the loader it notifies position 3.
			notifyItemInserted(getItemCount() - 1);
		}
		else
		{
			// Computed before the emptiness check; for an empty list it is -1, but the check below
			// stops before any get.
			int lastPosition = items.size() - 1;
			// Only a trailing row typed LOADER, in any letter case, is removed, so passing false
			// when no loader is showing does nothing.
			if (!StringUtils.isEmptyList(items) && items.get(lastPosition) != null && "LOADER".equalsIgnoreCase(items.get(lastPosition).type))
            {
	            items.remove(lastPosition);
	            notifyItemRemoved(lastPosition);
            }
		}
    }

	public rx.subjects.PublishSubject<BusListingClickedItem> getItemClicks()
	{
		return itemClicks;
	}

	public rx.subjects.PublishSubject<BusListingRtcMetaData> getRtcMetaSubject()
	{
		return rtcMetaSubject;
	}
}
