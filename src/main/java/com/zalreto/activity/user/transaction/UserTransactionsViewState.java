/*
 * Keeps the last first-page response so the transaction list can be rebuilt after the view is
 * recreated. It saves that response into a Bundle with Parceler and replays it through showOrders.
 */
package com.zalreto.activity.user.transaction;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.activity.user.transaction.data.UserOrdersLiteData;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import org.parceler.Parcels;

public class UserTransactionsViewState implements RestorableViewState<UserTransactionsView>
{

    private final static String BUNDLE_KEY = "user_tranx_order_data";

    private UserOrdersLiteData orderData;

    public void setOrderData(UserOrdersLiteData orderData) {
        this.orderData = orderData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        // Nothing is written when no data was stored.
        if (orderData != null) {
            outState.putParcelable(BUNDLE_KEY, Parcels.wrap(orderData));
        }
    }

    @Override
    public RestorableViewState<UserTransactionsView> restoreInstanceState(Bundle bundle) {
        // Returning null when the key is absent reports that there is no state to restore.
        if (bundle != null && bundle.containsKey(BUNDLE_KEY)) {
            orderData = Parcels.unwrap(bundle.getParcelable(BUNDLE_KEY));
            return this;
        } else {
            return null;
        }
    }

    @Override
    public void apply(UserTransactionsView mvpView, boolean retained) {

        // Replays the stored data whether or not the view was retained.
        if (orderData != null)
            mvpView.showOrders(orderData);
    }
}
