/*
 * Handles a tap on a restaurant's call control. When OrderUtils.loggingEnabled is set, it shows a
 * dark Holo dialog with the number, wires the buttons to CallConfirmListener and
 * CancelDialogListener, and reports the tap through the fragment. When the flag is off, the tap
 * does nothing.
 */
package com.library.zomato.ordering.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.utils.OrderUtils;

class CallClickListener implements View.OnClickListener {
    final String phoneNumber;
    final Restaurant restaurant;
    final TabDetailsFragment fragment;
    CallClickListener(TabDetailsFragment fragment, String phoneNumber, Restaurant restaurant) {
        super();
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
        this.restaurant = restaurant;
    }

    @Override
        public void onClick(View v) {
            if (OrderUtils.loggingEnabled) {
                // The dial intent is built before the dialog and handed to CallConfirmListener,
                // which starts it only on confirmation. ACTION_DIAL opens the dialer with the
                // number filled in rather than placing the call.
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.phoneNumber));
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.activity, AlertDialog.THEME_HOLO_DARK);
                builder.setMessage(this.phoneNumber).setCancelable(true).setPositiveButton(this.fragment.activity.getResources().getString(R.string.dialog_call), new CallConfirmListener(this, intent))
                        .setNegativeButton(this.fragment.activity.getResources().getString(R.string.dialog_cancel), new CancelDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();

                // track event
                this.fragment.trackTabEvent("Call");
                // This branch runs only after the flag read true, so isExternal is 1 here and the
                // first argument becomes "1::1".
                int isExternal = (OrderUtils.loggingEnabled) ? 1:0;
                this.fragment.fetchTabDetails("1::" + isExternal, "" + restaurant.getId());
            }
    }
}
