/*
 * Click listener that passes each click and its view to CabsTimerDialog.onTimerClick for the
 * dialog it was built with.
 */
package com.valvaro.cabs;

import android.view.View;

final class CabsTimerClickListener implements View.OnClickListener {

    private final CabsTimerDialog dialog;

    private CabsTimerClickListener(final CabsTimerDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final CabsTimerDialog dialog) {
        return new CabsTimerClickListener(dialog);
    }

    @Override
    public void onClick(final View v) {
        CabsTimerDialog.onTimerClick(dialog, v);
    }
}
