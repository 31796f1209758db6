/*
 * Shows the sort options from a FlightSortData passed wrapped with Parcels and publishes each
 * tapped position through a PublishSubject that callers get from getSelectionSubject. The adapter
 * holds the selection state in selectedPosition and in each item's isSelected flag.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.adapter.FlightSortAdapter;
import com.valvaro.flightsv2.model.FlightSortData;
import flights.config.res.R;

import org.parceler.Parcels;

public class FlightListingSortFragment extends Fragment {

    /**
     * Argument key for the wrapped FlightSortData, written in newInstance and read in
     * setupAdapter.
     */
    private static String  sortDataKey = "sort_data";

    private TextView titleText;
    private LinearListView sortList;
    private FlightSortAdapter sortAdapter;

    /**
     * A PublishSubject gives subscribers only the positions tapped after they subscribe; earlier
     * taps are not replayed.
     */
    private rx.subjects.PublishSubject<Integer> selectionSubject = rx.subjects.PublishSubject.create();

    public static FlightListingSortFragment newInstance(FlightSortData sortData) {
        FlightListingSortFragment flightListingSortFragment = new FlightListingSortFragment();
        Bundle args = new Bundle();
        args.putParcelable(sortDataKey, Parcels.wrap(sortData));
        flightListingSortFragment.setArguments(args);
        return flightListingSortFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_fragment_flight_sort_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = (TextView) view.findViewById(R.id.text_title);
        sortList = (LinearListView) view.findViewById(R.id.list_sort);
        // Title and list are made visible here.
        ViewUtils.show(titleText, sortList);
        setupItemClickListener();
        setupAdapter();
    }

    private void setupAdapter() {
        // Unwraps the sort data from the arguments, which exist only when the fragment was made
        // through newInstance.
        sortAdapter = new FlightSortAdapter(getContext(), Parcels.unwrap(getArguments().getParcelable(sortDataKey)));
        sortList.setAdapter(sortAdapter);
    }

    private void setupItemClickListener() {
        sortList.setOnItemClickListener((parent, itemView, position, id) -> selectSortItem(position));
    }

    /**
     * Flags move only when a position is already selected and a different, in-range position is
     * tapped. For example, with selectedPosition 0 a tap on 2 clears item 0, sets item 2,
     * refreshes the list and stores 2. Tapping 2 again changes nothing. If selectedPosition is -1,
     * no flag changes at all.
     */
    private void selectSortItem(int position) {
        if (position < sortAdapter.getCount()) {
            if (sortAdapter.selectedPosition != -1 && sortAdapter.selectedPosition != position) {
                sortAdapter.getSortItem(sortAdapter.selectedPosition).isSelected = 0;
                sortAdapter.getSortItem(position).isSelected = 1;
                sortAdapter.notifyDataSetChanged();
                sortAdapter.selectedPosition = position;
            }
        }
        // The position is emitted on every tap, including repeated taps and positions that did not
        // change the selection.
        selectionSubject.onNext(position);
    }

    public rx.subjects.PublishSubject<Integer> getSelectionSubject() {
        return selectionSubject;
    }

}
