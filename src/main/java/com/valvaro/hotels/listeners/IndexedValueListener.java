/*
 * Callback that reports a change as an index, annotated with SortDirection, and a long id.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.constants2.SortDirection;

public interface IndexedValueListener {

    void onValueChanged(@SortDirection int index, long id);
}
