/*
 * Sends the bound row position to the ProviderFilterAdapter's subject when that row's checkbox is
 * clicked, using the position captured when the listener was created.
 */
package com.valvaro.outstationv2.adapter;

import android.view.View;

final class ProviderClickListener implements View.OnClickListener {
    private final ProviderFilterAdapter adapter;
    private final int position;

    private ProviderClickListener(ProviderFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(ProviderFilterAdapter adapter, int position) {
        return new ProviderClickListener(adapter, position);
    }

    @Override public void onClick(View view) {
        adapter.clickListener.onNext(position);
    }
}
