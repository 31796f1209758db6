package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.common.ClientType;
import com.library.zomato.ordering.common.OrderSDK;

/**
 * The main button of the "delivery closed" dialog: outside single-restaurant clients it starts
 * ordering from the other restaurants; it always closes the dialog.
 */
class PositiveButtonListener implements View.OnClickListener {

    final DeliveryClosedDialogFragment fragment;

    PositiveButtonListener(DeliveryClosedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (OrderSDK.getInstance().getClientType() != ClientType.TYPE_SINGLE_RESTAURANT) {
            fragment.startOrdering();
        }
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }
}
