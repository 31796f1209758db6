/*
 * Rx action run on each throttled row click. It emits the holder's current adapter position on the
 * subject and marks the clicked view selected.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

final class ViewClickAction implements rx.functions.Action1 {

    private final BaseFlightViewHolder viewHolder;
    private final rx.subjects.PublishSubject positionSubject;
    private final View view;

    private ViewClickAction(BaseFlightViewHolder viewHolder, rx.subjects.PublishSubject positionSubject, View view) {
        this.viewHolder = viewHolder;
        this.positionSubject = positionSubject;
        this.view = view;
    }

    public static rx.functions.Action1 create(BaseFlightViewHolder viewHolder, rx.subjects.PublishSubject subject, View view) {
        return new ViewClickAction(viewHolder, subject, view);
    }

    @Override
    public void call(Object o) {
        // The position is read at click time, so it follows moves in the list. RecyclerView
        // returns NO_POSITION (-1) when the holder is not bound to a position.
        this.positionSubject.onNext(Integer.valueOf(viewHolder.getAdapterPosition()));
        this.view.setSelected(true);
    }
}
