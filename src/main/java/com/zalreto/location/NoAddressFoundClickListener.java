/*
 * Routes a button click to the dialog's static onButtonClick handler, passing the captured dialog
 * and the clicked view.
 */
package com.zalreto.location;

import android.view.View;

final class NoAddressFoundClickListener implements View.OnClickListener {
    private final NoAddressFoundDialog dialog;

    private NoAddressFoundClickListener(NoAddressFoundDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(NoAddressFoundDialog dialog) {
        return new NoAddressFoundClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is forwarded so a single handler can tell which button was pressed.
        NoAddressFoundDialog.onButtonClick(this.dialog, view);
    }
}
