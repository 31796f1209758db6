/*
 * Contract for landing list entries: a view type constrained by ResultOrder, plus the row's data.
 */
package com.valvaro.flightsv2.view.viewholder;

import com.valvaro.flightsv2.helper.ResultOrder;

public interface ViewTypeItem<T>{

    @ResultOrder
    int getViewType();

    T getData();
}
