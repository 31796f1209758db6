/*
 * Shows the booking time choices for one row as a three-column grid. bind copies the row's
 * HomeServicesBookingTimeModel array into a new ArrayList for TimeSlotAdapter and refreshes the
 * adapter. getClickSubject exposes the adapter's selected-position subject to the caller.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.adapters.TimeSlotAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class TimeSlotGridHolder extends BaseHolder<TypedItem> {

    private RecyclerView gridView;

    private TimeSlotAdapter timeAdapter;


    public TimeSlotGridHolder(View itemView) {
        super(itemView);
        gridView = (RecyclerView) itemView.findViewById(IdResources.vertical_rv);
        timeAdapter = new TimeSlotAdapter(itemView.getContext());

        gridView.setAdapter(timeAdapter);
        // With three columns, ten slots fill four rows, and the last row holds one slot.
        gridView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
    }

    @Override
    public void bind(TypedItem modelType, int position) {
        HomeServicesBookingTimeModel[] slots = (HomeServicesBookingTimeModel[]) modelType.data;
        // A null array makes this line throw NullPointerException; the copy gives the adapter its
        // own resizable list instead of a view over the array.
        timeAdapter.setItems(new ArrayList<HomeServicesBookingTimeModel>(Arrays.asList(slots)));
        timeAdapter.notifyDataSetChanged();

    }

    public rx.subjects.PublishSubject<Integer> getClickSubject() {
        return timeAdapter.selectedPositionSubject;
    }
}
