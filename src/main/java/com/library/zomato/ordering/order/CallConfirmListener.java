/*
 * Positive button of the call dialog. It reports the confirmation through the fragment with action
 * "2", cancels the dialog, then opens the dialer with the intent prepared by CallClickListener.
 */
package com.library.zomato.ordering.order;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

class CallConfirmListener implements DialogInterface.OnClickListener {
    final Intent intent;
    final CallClickListener parent;
    CallConfirmListener(CallClickListener l, Intent intent) {
        super();
        this.parent = l;
        this.intent = intent;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        // send call event
        this.parent.fragment.fetchTabDetails("2", "" + parent.restaurant.getId());

        dialog.cancel();
        try {
            // Request code 20 identifies this launch in the activity's onActivityResult. If no app
            // can handle the dial intent, the exception is caught and the tap ends there.
            this.parent.fragment.activity.startActivityForResult(intent, 20);
        } catch (ActivityNotFoundException ex) {
        }
    }
}
