/*
 * Pushes the position captured at bind time into the SortAdapter's subject when that row's radio
 * button is clicked.
 */
package com.valvaro.outstationv2.adapter;

import android.view.View;

final class SortClickListener implements View.OnClickListener {
    private final SortAdapter adapter;
    private final int position;

    private SortClickListener(SortAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(SortAdapter adapter, int position) {
        return new SortClickListener(adapter, position);
    }

    @Override public void onClick(View view) {
        adapter.listener.onNext(position);
    }
}
