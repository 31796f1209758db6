/*
 * Shows order groups keyed by String in an ArrayMap, over the LceView lifecycle for
 * BullionUserOrdersData.
 */
package com.valvaro.bullion.view;

import android.support.v4.util.ArrayMap;

import com.valvaro.bullion.model.BullionOrdersGroup;
import com.valvaro.bullion.model.BullionUserOrdersData;

import in.garmefen.mvp.lce.LceView;

public interface UserOrdersView extends LceView<BullionUserOrdersData> {
    void showOrders(ArrayMap<String, BullionOrdersGroup> groups);
}
