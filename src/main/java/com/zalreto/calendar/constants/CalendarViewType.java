/*
 * Source-retained annotation whose int constants 1 to 4 name the day, week, month and year views.
 */
package com.zalreto.calendar.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CalendarViewType {
    int VIEW_DAY = 1;
    int VIEW_WEEK = 2;
    int VIEW_MONTH = 3;
    int VIEW_YEAR = 4;
}
