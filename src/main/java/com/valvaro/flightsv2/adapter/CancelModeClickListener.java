/*
 * Click handler that keeps the row position it was created with at bind time and, on click, asks
 * its CancelModesAdapter to select that position.
 */
package com.valvaro.flightsv2.adapter;

import android.view.View;

final class CancelModeClickListener implements View.OnClickListener {

    private final CancelModesAdapter adapter;
    private final int position;

    private CancelModeClickListener(CancelModesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(CancelModesAdapter adapter, int position) {
        return new CancelModeClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.selectPosition(position);
    }
}
