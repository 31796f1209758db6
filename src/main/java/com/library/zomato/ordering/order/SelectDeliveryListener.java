/*
 * Dialog choice for delivery: dismisses the mode dialog, sets the fragment's preferredMode to
 * "delivery", and opens the delivery menu when showDetails is true.
 */
package com.library.zomato.ordering.order;

import android.content.DialogInterface;

class SelectDeliveryListener implements DialogInterface.OnClickListener {
    final boolean showDetails;
    final TabDetailsFragment fragment;
    SelectDeliveryListener(TabDetailsFragment fragment, boolean showDetails) {
        super();
        this.fragment = fragment;
        this.showDetails = showDetails;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.preferredMode = "delivery";
        if(showDetails)
            this.fragment.openDeliveryMenu();
    }
};
