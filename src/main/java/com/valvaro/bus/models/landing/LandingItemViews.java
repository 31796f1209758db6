/*
 * Bundles the views of one landing-screen row (two layouts, four text views, an icon) with its
 * selection callback and its pickup and drop TimedValue entries. The constructor sets every field
 * once and only getters follow, so the grouping cannot change after construction; callers update
 * the views through the references they get back.
 */
package com.valvaro.bus.models.landing;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaro.bus.listeners.LandingSelectionCallback;
import com.valvaro.bus.mvp.model.landing.BusSearchRequest.TimedValue;

public class LandingItemViews
{
	private RelativeLayout topLayout, bottomLayout;
	private TextView titleView, subTitleView, timeView, priceView;
	private ImageView iconView;
	/**
	 * Returned by getModel, the callback that goes with this row's views.
	 */
	private LandingSelectionCallback model;
	/**
	 * The constructor checks nothing, so either value is whatever the caller passed, null
	 * included.
	 */
	private TimedValue pickup, drop;

	public LandingItemViews(RelativeLayout topLayout, RelativeLayout bottomLayout, TextView titleView, TextView subTitleView, TextView timeView, TextView priceView, ImageView iconView, LandingSelectionCallback model, TimedValue pickup, TimedValue drop)
	{
		this.topLayout = topLayout;
		this.bottomLayout = bottomLayout;
		this.titleView = titleView;
		this.subTitleView = subTitleView;
		this.timeView = timeView;
		this.priceView = priceView;
		this.iconView = iconView;
		this.model = model;
		this.pickup = pickup;
		this.drop = drop;
	}

	public TimedValue getPickup()
	{
		return pickup;
	}

	public TimedValue getDrop()
	{
		return drop;
	}

	public TextView getSubTitleView()
	{
		return subTitleView;
	}

	public TextView getPriceView()
	{
		return priceView;
	}

	public RelativeLayout getTopLayout()
	{
		return topLayout;
	}

	public RelativeLayout getBottomLayout()
	{
		return bottomLayout;
	}

	public TextView getTitleView()
	{
		return titleView;
	}

	public TextView getTimeView()
	{
		return timeView;
	}

	public ImageView getIconView()
	{
		return iconView;
	}

	public LandingSelectionCallback getModel()
	{
		return this.model;
	}
}
