package com.valvaro.bus.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.CityPointFilterAdapter;
import com.valvaro.bus.models.BusListingFilterData;

import org.parceler.Parcels;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Picks the boarding or dropping points to filter the listing by; "apply" sends the filter with
 * its ticked points to the filter sheet.
 */
public class BusFilterCityPointFragment extends DialogFragment {

    private static final String TAG = BusFilterCityPointFragment.class.getSimpleName();
    private static final String FILTER_KEY = "bus_city_point_filter";

    private PublishSubject<BusListingFilterData.FilterItem> filterSubject;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static BusFilterCityPointFragment newInstance(BusListingFilterData.BusCheckBoxFilterData filter) {
        BusFilterCityPointFragment fragment = new BusFilterCityPointFragment();
        Bundle args = new Bundle();
        args.putParcelable(FILTER_KEY, Parcels.wrap(filter));
        fragment.setArguments(args);
        return fragment;
    }

    public void setFilterSubject(PublishSubject<BusListingFilterData.FilterItem> filterSubject) {
        this.filterSubject = filterSubject;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BusListingFilterData.BusCheckBoxFilterData filter = Parcels.unwrap(getArguments().getParcelable(FILTER_KEY));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tz_dialog_bus_filter_city_points, null);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        if (filter == null || filter.filterData == null) {
            return dialog;
        }
        ((TextView) view.findViewById(R.id.tz_bus_filter_city_points_title)).setText(filter.filterData.title);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.tz_bus_filter_city_points_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        final CityPointFilterAdapter adapter = new CityPointFilterAdapter(filter.filterData.attributesList, getActivity());
        list.setAdapter(adapter);

        subscriptions.add(adapter.getSelectionSubject().subscribe(selection -> {
            for (BusListingFilterData.FilterAttribute attribute : filter.filterData.attributesList) {
                if (attribute.title != null && attribute.title.equals(selection.second)) {
                    attribute.isSelected = selection.first;
                }
            }
        }, this::logError));
        subscriptions.add(adapter.getApplySubject().subscribe(attributes -> {
            filter.filterData.attributesList = attributes;
            deliver(filter);
        }, this::logError));
        view.findViewById(R.id.tz_bus_filter_city_points_clear).setOnClickListener(v -> adapter.clearSelection());
        view.findViewById(R.id.tz_bus_filter_city_points_apply).setOnClickListener(v -> deliver(filter));
        return dialog;
    }

    private void deliver(BusListingFilterData.BusCheckBoxFilterData filter) {
        if (filterSubject != null) {
            filterSubject.onNext(filter);
        }
        dismissAllowingStateLoss();
    }

    private void logError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "city point filter failed", throwable);
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
