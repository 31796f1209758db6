/*
 * Single-method callback that receives a month-of-year and a day-of-month value.
 */
package com.zalreto.activity.beauty;

public interface YearMonthListener {
    void onYearMonthSelected(int monthOfYear, int dayOfMonth);
}
