/*
 * Handles a tap on one time slot row. It keeps the adapter and the row position from bind time.
 * When called, it emits that position and makes that slot the only selected one.
 */
package com.valvaro.homeservices.homeservices.adapters;

import com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel;

final class TimeSlotClickAction implements rx.functions.Action1 {

    private final TimeSlotAdapter adapter;
    private final int position;

    private TimeSlotClickAction(TimeSlotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static rx.functions.Action1 create(TimeSlotAdapter adapter, int position) {
        return new TimeSlotClickAction(adapter, position);
    }

    @Override
    public void call(Object event) {

        adapter.selectedPositionSubject.onNext(position);

        // Clears every flag first so only one slot stays selected; tapping position 2 after
        // position 0 leaves only item 2 true.
        for (HomeServicesBookingTimeModel i : adapter.items) {
            i.isSelected = false;
        }

        adapter.items.get(position).isSelected = true;

        // Redraws all rows so every border matches its new isSelected value.
        adapter.notifyDataSetChanged();
    }
}
