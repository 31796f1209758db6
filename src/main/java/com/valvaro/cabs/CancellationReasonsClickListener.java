/*
 * Click listener that forwards each clicked view to CancellationReasonsDialog.onReasonClick for
 * its dialog. The handler receives the view itself, not a position.
 */
package com.valvaro.cabs;

import android.view.View;

final class CancellationReasonsClickListener implements View.OnClickListener {

    private final CancellationReasonsDialog dialog;

    private CancellationReasonsClickListener(final CancellationReasonsDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final CancellationReasonsDialog dialog) {
        return new CancellationReasonsClickListener(dialog);
    }

    @Override
    public void onClick(final View v) {
        CancellationReasonsDialog.onReasonClick(dialog, v);
    }
}
