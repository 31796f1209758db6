/*
 * Carries a row position so that a click on that row calls the adapter's static onAddressClick
 * with the adapter and that position.
 */
package com.zalreto.location;

import android.view.View;

final class RecentAddressClickListener implements View.OnClickListener {
    private final RecentAddressAdapter adapter;
    /**
     * The position is fixed when the listener is created, so getView creates a new listener on
     * each bind to keep it current.
     */
    private final int position;

    private RecentAddressClickListener(RecentAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(RecentAddressAdapter adapter, int position) {
        return new RecentAddressClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        RecentAddressAdapter.onAddressClick(this.adapter, this.position, view);
    }
}
