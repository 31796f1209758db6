/*
 * Click handler for one partner row: it keeps the adapter and the row's position, and on a click
 * hands the partner at that position to the adapter's selection method.
 */
package com.valvaro.flightsv2.adapter;

import android.view.View;

final class PartnerClickListener implements View.OnClickListener {
    private final PartnerSelectionAdapter adapter;
    private final int position;

    private PartnerClickListener(PartnerSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PartnerSelectionAdapter adapter, int position) {
        return new PartnerClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the row is bound and is looked up in the adapter's current
        // list at the moment of the click.
        adapter.onPartnerSelected(adapter.partners.get(position));
    }
}
