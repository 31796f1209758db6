package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The delivery choice of the address screen: switches to delivery mode, which shows the address
 * list; proceed is enabled only once an address is selected.
 */
class DeliveryModeClickListener implements View.OnClickListener {

    final AddressSelectionFragment fragment;

    DeliveryModeClickListener(AddressSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.deliverySelected = true;
        fragment.pickUpSelected = false;
        fragment.updateModeSelection();
        fragment.proceedButton.setEnabled(fragment.selectedAddress != null);
    }
}
