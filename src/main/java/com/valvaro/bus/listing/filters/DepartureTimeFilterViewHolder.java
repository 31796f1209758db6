/*
 * Binds the departure-time quick-filter row: four item views take the morning, noon, evening and
 * night filters from the data, with this holder as their callback. For each item, bind builds a
 * click stream that runs on the main thread and lets through at most one click per 300 ms. It
 * hands the resulting subscription to the adapter's itemListener, which then holds it, so every
 * bind adds four more subscriptions. Clicks reach QuickFilterClickAction, and stream errors are
 * logged through ErrorLogAction and logError.
 */
package com.valvaro.bus.listing.filters;

import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.FilterItemAdapter;
import com.valvaro.bus.listeners.LandingFilterCallback;
import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.mvp.model.landing.BusFilterModel;
import com.valvaro.bus.view.QuickFilterItemView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class DepartureTimeFilterViewHolder extends FilterViewHolder<BusListingFilterData.BusDepartureTimeFilterData> implements LandingFilterCallback {

    private static final String LOG_TAG = DepartureTimeFilterViewHolder.class.getSimpleName();
    private TextView titleView;
    private QuickFilterItemView firstFilter;
    private QuickFilterItemView secondFilter;
    private QuickFilterItemView thirdFilter;
    private QuickFilterItemView fourthFilter;
    private FilterItemAdapter adapter;

    /**
     * The title and four slots are looked up once per holder and reused on every bind.
     */
    public DepartureTimeFilterViewHolder(View itemView, FilterItemAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.title);
        firstFilter = (QuickFilterItemView) itemView.findViewById(R.id.first_filter);
        secondFilter = (QuickFilterItemView) itemView.findViewById(R.id.second_filter);
        thirdFilter = (QuickFilterItemView) itemView.findViewById(R.id.third_filter);
        fourthFilter = (QuickFilterItemView) itemView.findViewById(R.id.fourth_filter);
    }

    @Override
    public void bind(BusListingFilterData.BusDepartureTimeFilterData data, int position) {
        // Null data leaves the views and subscriptions exactly as the previous bind left them.
        if (data != null) {
            ViewUtils.setTextOrVisibility(titleView, adapter.context.getString(R.string.tz_bus_filter_departure_time_title), View.GONE);
            // The slot order fixes the layout order: first is morning, then noon, evening and
            // night.
            firstFilter.setFilter(data.morningFilter, this);
            secondFilter.setFilter(data.noonFilter, this);
            thirdFilter.setFilter(data.eveningFilter, this);
            fourthFilter.setFilter(data.nightFilter, this);
            adapter.itemListener.add(createClickObservable(firstFilter));
            adapter.itemListener.add(createClickObservable(secondFilter));
            adapter.itemListener.add(createClickObservable(thirdFilter));
            adapter.itemListener.add(createClickObservable(fourthFilter));
        }
    }

    /**
     * The filter model callback does nothing in this row.
     */
    @Override
    public void onFilterModelChanged(BusFilterModel busFilterModel) {
    }

    /**
     * throttleFirst passes the first click and drops others for 300 ms. For example, clicks at 0,
     * 100 and 350 ms are handled at 0 and 350.
     */
    private Subscription createClickObservable(final QuickFilterItemView view) {
        return RxView.clicks(view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(QuickFilterClickAction.of(view), ErrorLogAction.getInstance());
    }

    /**
     * Static so that the shared ErrorLogAction singleton can log without holding a holder.
     */
    static void logError(Throwable t) {
        Logger.logException(LOG_TAG, t);
    }
}
