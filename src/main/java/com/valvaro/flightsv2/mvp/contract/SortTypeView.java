/*
 * Callback that receives the selected sort type as an int annotated with ScreenType.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.constants.ScreenType;

public interface SortTypeView {
    void onSortTypeSelected(@ScreenType int type);
}
