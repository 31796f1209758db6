/*
 * Shows up to four quick filter chips from a filter item's values, in list order. bind sets the
 * title and fills the first chip. It shows and fills the second to fourth chips only when that
 * many values exist and hides the rest. Each filled chip whose value state is not -1 gets a
 * throttled click stream that calls the chip's onItemClick. Those subscriptions are added to the
 * caller's CompositeSubscription. Values after the fourth are not shown.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;
import android.widget.TextView;

import app.res.generated.R;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.model.FilterOptionItem;
import com.valvaro.flightsv2.model.FlightFilterData;
import com.valvaro.flightsv2.view.QuickFilterItemView;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class QuickFilterViewHolder extends FlightFilterViewHolder<FlightFilterData> {

	private static final String TAG = QuickFilterViewHolder.class
			.getSimpleName();

	private TextView title;
	private QuickFilterItemView firstFilter;
	private QuickFilterItemView secondFilter;
	private QuickFilterItemView thirdFilter;
	private QuickFilterItemView fourthFilter;

	public QuickFilterViewHolder(View itemView) {
		super(itemView);
		this.title = (TextView) itemView.findViewById(R.id.title);
		this.firstFilter = (QuickFilterItemView) itemView
				.findViewById(R.id.first_filter);
		this.secondFilter = (QuickFilterItemView) itemView
				.findViewById(R.id.second_filter);
		this.thirdFilter = (QuickFilterItemView) itemView
				.findViewById(R.id.third_filter);
		this.fourthFilter = (QuickFilterItemView) itemView
				.findViewById(R.id.fourth_filter);
	}

	@Override
	public void bind(final FlightFilterData data, final int position,
			final rx.subscriptions.CompositeSubscription subscriptions) {
		FlightFilterData.FilterItem itemData = data.itemData;
		// When the values list is empty, nothing is bound, so the chips keep whatever an earlier
		// bind set.
		if (null != data && !StringUtils.isEmptyList(itemData.values)) {
			ViewUtils.setTextOrVisibility(title, data.title, View.GONE);

			// The first chip is filled whenever values exist and is never shown or hidden here,
			// unlike the other three.
			firstFilter.setQuickFilter(toFilterOption(itemData.values.get(0)));
			dispatchFilter(subscriptions, firstFilter);

			// For example, with 3 values the second and third chips are shown and filled, and the
			// fourth is hidden.
			if (itemData.values.size() > 1) {
				ViewUtils.show(secondFilter);
				secondFilter.setQuickFilter(toFilterOption(itemData.values
						.get(1)));
				dispatchFilter(subscriptions, secondFilter);
			} else {
				ViewUtils.hide(secondFilter);
			}

			if (itemData.values.size() > 2) {
				ViewUtils.show(thirdFilter);
				thirdFilter.setQuickFilter(toFilterOption(itemData.values
						.get(2)));
				dispatchFilter(subscriptions, thirdFilter);
			} else {
				ViewUtils.hide(thirdFilter);
			}

			if (itemData.values.size() > 3) {
				ViewUtils.show(fourthFilter);
				fourthFilter.setQuickFilter(toFilterOption(itemData.values
						.get(3)));
				dispatchFilter(subscriptions, fourthFilter);
			} else {

				ViewUtils.hide(fourthFilter);
			}
		}
	}

	private void dispatchFilter(final rx.subscriptions.CompositeSubscription subscriptions,
			final QuickFilterItemView filterView) {
		// Reads the filter the chip was just given by setQuickFilter, so it must run after that
		// call; a state of -1 gets no click stream from this holder.
		if (-1 != filterView.filter.value.state) {
			subscriptions.add(observeClicks(filterView));
		}
	}

	/**
	 * Wraps a raw filter value in a FilterOptionItem and applies its selected, not-selected and
	 * disabled styles from that same value.
	 */
	public static FilterOptionItem toFilterOption(
			final FlightFilterData.Value quickFilter) {
		final FilterOptionItem valueItem = new FilterOptionItem(quickFilter);
		valueItem.applySelectedStyle(quickFilter);
		valueItem.applyNotSelectedStyle(quickFilter);
		valueItem.applyDisabledStyle(quickFilter);
		return valueItem;
	}

	private Subscription observeClicks(final QuickFilterItemView filterView) {
		// throttleFirst passes the first click and drops any others in the next 300 ms, so a
		// double tap reaches onItemClick once; clicks are subscribed and observed on the main
		// thread.
		return com.jakewharton.rxbinding.view.RxView
				.clicks(filterView).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.throttleFirst(300L, TimeUnit.MILLISECONDS)
				.subscribe(QuickFilterClickAction.create(filterView),
						QuickFilterErrorAction.getInstance());
	}

	static void logError(Throwable e) {
		Logger.logError(TAG, e);
	}
}
