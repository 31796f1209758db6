package com.zalreto.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zalreto.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;
import com.zalreto.view.TextView;

/**
 * Builds each day cell of the fare calendar from tz_calendar_day_cell: the day number with a
 * holiday marker beside it, and the fare under them.
 */
public class DayCellDecorator implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView parent) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_calendar_day_cell, parent, false);
        parent.addView(cell);
        parent.setDayOfMonthTextView((TextView) cell.findViewById(R.id.tvDate));
    }
}
