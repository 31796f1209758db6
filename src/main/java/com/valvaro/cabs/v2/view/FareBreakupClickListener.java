/*
 * Wraps a CabsFareBreakupDialog as a View.OnClickListener that forwards each click, together with
 * the clicked view, to CabsFareBreakupDialog.access$2400.
 */
package com.valvaro.cabs.v2.view;

import android.view.View;

final class FareBreakupClickListener implements View.OnClickListener {
    private final CabsFareBreakupDialog dialog;

    private FareBreakupClickListener(CabsFareBreakupDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CabsFareBreakupDialog dialog) {
        return new FareBreakupClickListener(dialog);
    }

    @Override public void onClick(View p1) {
        CabsFareBreakupDialog.access$2400(dialog, p1);
    }
}
