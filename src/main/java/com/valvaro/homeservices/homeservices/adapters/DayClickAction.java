package com.valvaro.homeservices.homeservices.adapters;

/**
 * Fired by a click on a day of the calendar; the day's position goes to the adapter's
 * selectedPositionSubject.
 */
final class DayClickAction implements rx.functions.Action1 {

    private final CalendarAdapter adapter;
    private final int position;

    private DayClickAction(CalendarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static rx.functions.Action1 create(CalendarAdapter adapter, int position) {
        return new DayClickAction(adapter, position);
    }

    @Override
    public void call(Object event) {
        adapter.selectedPositionSubject.onNext(position);
    }
}
