/*
 * Callback for a picked date; month uses DatePicker's zero-based numbering.
 */
package com.zalreto.activity.beauty;

public interface DateSetListener {
    void onDateSelected(int year, int month, int day);
}
