/*
 * Mosby view state for the user orders screen. setUserOrders stores the model, which is parceled
 * under user_orders_data on save and unwrapped on restore. Restore returns null when the bundle or
 * key is missing. apply shows the orders only when the list has entries.
 */
package com.valvaro.bullion.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bullion.model.BullionUserOrdersData;
import com.valvaro.bullion.view.UserOrdersView;

import org.parceler.Parcels;

import com.zalreto.utilities.StringUtils;

public class UserOrdersViewState implements RestorableViewState<UserOrdersView> {

    private BullionUserOrdersData userOrders;

    public void setUserOrders(BullionUserOrdersData userOrders) {
        this.userOrders = userOrders;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        // Only a non-null model is written, so restoring after nothing was set yields null.
        if (userOrders != null) {
            bundle.putParcelable("user_orders_data", Parcels.wrap(BullionUserOrdersData.class, userOrders));
        }
    }

    @Override
    public RestorableViewState<UserOrdersView> restoreInstanceState(Bundle bundle) {
        UserOrdersViewState viewState = this;
        if (bundle != null && bundle.containsKey("user_orders_data")) {
            userOrders = (BullionUserOrdersData) Parcels.unwrap(bundle.getParcelable("user_orders_data"));
        } else {
            viewState = null;
        }
        return viewState;
    }

    @Override
    public void apply(UserOrdersView view, boolean retained) {
        // The view is redrawn only when isEmptyList reports listData as non-empty. An empty order
        // list is restored but not shown.
        if (userOrders != null && !StringUtils.isEmptyList(userOrders.listData))
            view.showData(userOrders);
    }
}
