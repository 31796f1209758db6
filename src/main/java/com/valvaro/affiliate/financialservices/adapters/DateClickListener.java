package com.valvaro.affiliate.financialservices.adapters;

import rx.functions.Action1;

/**
 * Click handler bound to one date position of a HomeServicesCalendarAdapter: the position goes to
 * the adapter's selectionSubject.
 */
final class DateClickListener implements Action1 {

    private final HomeServicesCalendarAdapter adapter;
    private final int position;

    private DateClickListener(HomeServicesCalendarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static Action1 create(HomeServicesCalendarAdapter adapter, int position) {
        return new DateClickListener(adapter, position);
    }

    @Override
    public void call(Object o) {
        adapter.selectionSubject.onNext(position);
    }
}
