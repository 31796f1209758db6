/*
 * Handles a click on one time-slot row: it tells subscribers of the adapter's selectionSubject
 * which position was tapped, then moves the selection to that slot and redraws the list.
 */
package com.valvaro.affiliate.financialservices.adapters;

import com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel;

import rx.functions.Action1;

final class TimeSlotClickListener implements Action1 {

    private final HomeServicesTimeSlotAdapter adapter;
    private final int position;

    private TimeSlotClickListener(HomeServicesTimeSlotAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    public static Action1 create(HomeServicesTimeSlotAdapter adapter, int position) {

        return new TimeSlotClickListener(adapter, position);
    }

    // publishes the clicked position and makes it the only selected slot
    @Override
    public void call(Object o) {

        // Subscribers receive the position before items is updated. For example, with four slots
        // and a tap on index 2, the value 2 is emitted, and afterwards only slot 2 has isSelected
        // set.
        adapter.selectionSubject.onNext(position);

        for (HomeServicesBookingTimeModel model : adapter.items) {

            model.isSelected = false;

        }

        adapter.items.get(position).isSelected = true;

        // A full refresh rebinds every row, so each border matches the new flags.
        adapter.notifyDataSetChanged();

    }
}
