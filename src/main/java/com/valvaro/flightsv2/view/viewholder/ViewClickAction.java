package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

/**
 * Click handler that publishes this holder's adapter position and marks the clicked view as
 * selected.
 */
final class ViewClickAction implements i.d.c_2 {

    private final BaseFlightViewHolder viewHolder;
    private final i.k.d_2 positionSubject;
    private final View view;

    private ViewClickAction(BaseFlightViewHolder viewHolder, i.k.d_2 positionSubject, View view) {
        this.viewHolder = viewHolder;
        this.positionSubject = positionSubject;
        this.view = view;
    }

    public static i.d.c_2 create(BaseFlightViewHolder viewHolder, i.k.d_2 subject, View view) {
        return new ViewClickAction(viewHolder, subject, view);
    }

    @Override
    public void call(Object o) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while layout is pending, and
        // that value is published as is.
        this.positionSubject.a(Integer.valueOf(viewHolder.getAdapterPosition()));
        this.view.setSelected(true);
    }
}
