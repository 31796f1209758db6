/*
 * Callback that supplies an indicator colour for a given position.
 */
package com.library.zomato.ordering.ui;

public interface IndicatorColorizer {

    public int getIndicatorColor(int position);
}
