/*
 * Fixes the type argument of CategoryOrderData to OrderTimerGroup, giving a concrete, non-generic
 * response class.
 */
package com.valvaro.bullion.model;

import com.zalreto.activity.base.model.CategoryOrderData;

public class OrderTimerGroupResponse extends CategoryOrderData<OrderTimerGroup> {

    private static final long serialVersionUID2 = -3024563596670340319L;
}
