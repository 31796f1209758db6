/*
 * Binds the features quick-filter row: four item views get the AC, non-AC, sleeper and seater
 * filters from the data, with this holder passed as their callback. For each item, bind creates a
 * main-thread click stream throttled to one click per 300 ms. The subscription goes into the
 * adapter's itemListener, which keeps it, so each bind adds four more. Clicks run
 * FeaturesClickAction, and stream errors are logged through FeaturesErrorAction and logError.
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

public class FeaturesFilterViewHolder extends FilterViewHolder<BusListingFilterData.BusFeaturesFilterData> implements LandingFilterCallback {

    private static final String LOG_TAG = FeaturesFilterViewHolder.class.getSimpleName();
    private TextView titleView;
    private QuickFilterItemView firstFilter;
    private QuickFilterItemView secondFilter;
    private QuickFilterItemView thirdFilter;
    private QuickFilterItemView fourthFilter;
    private FilterItemAdapter adapter;

    /**
     * Views are found once here and reused for every bind.
     */
    public FeaturesFilterViewHolder(View itemView, FilterItemAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.title);
        firstFilter = (QuickFilterItemView) itemView.findViewById(R.id.first_filter);
        secondFilter = (QuickFilterItemView) itemView.findViewById(R.id.second_filter);
        thirdFilter = (QuickFilterItemView) itemView.findViewById(R.id.third_filter);
        fourthFilter = (QuickFilterItemView) itemView.findViewById(R.id.fourth_filter);
    }

    @Override
    public void bind(BusListingFilterData.BusFeaturesFilterData data, int position) {
        // With null data nothing changes, so the views keep their earlier filters.
        if (data != null) {
            ViewUtils.setTextOrVisibility(titleView, adapter.context.getString(R.string.tz_bus_filter_features_title), View.GONE);
            // Slot order is fixed: AC, non-AC, sleeper, then seater.
            firstFilter.setFilter(data.acFilter, this);
            secondFilter.setFilter(data.nonAcFilter, this);
            thirdFilter.setFilter(data.sleeperFilter, this);
            fourthFilter.setFilter(data.seaterFilter, this);
            adapter.itemListener.add(createClickObservable(firstFilter));
            adapter.itemListener.add(createClickObservable(secondFilter));
            adapter.itemListener.add(createClickObservable(thirdFilter));
            adapter.itemListener.add(createClickObservable(fourthFilter));
        }
    }

    /**
     * Filter model changes are received but ignored in this row.
     */
    @Override
    public void onFilterModelChanged(BusFilterModel busFilterModel) {
    }

    /**
     * Clicks within 300 ms of one that passed are dropped, for example clicks at 0, 200 and 400 ms
     * act at 0 and 400.
     */
    private Subscription createClickObservable(final QuickFilterItemView view) {
        return RxView.clicks(view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(FeaturesClickAction.of(view), FeaturesErrorAction.getInstance());
    }

    /**
     * Static entry point for the shared FeaturesErrorAction singleton.
     */
    static void logError(Throwable t) {
        Logger.logException(LOG_TAG, t);
    }
}
