/*
 * Receives the search bar's text each time it changes.
 */
package com.zalreto.placepicker;

public interface TextSearchListener {
    void onSearchTextChanged(String text);
}
