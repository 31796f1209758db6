/*
 * Turns a tap on a cab-type row into an emission of that row's position on the owning adapter's
 * subject, using the position captured when the listener was made.
 */
package com.valvaro.outstationv2.adapter;

import android.view.View;

final class CabTypeClickListener implements View.OnClickListener {
    private final CabTypeFilterAdapter adapter;
    private final int position;

    private CabTypeClickListener(CabTypeFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(CabTypeFilterAdapter adapter, int position) {
        return new CabTypeClickListener(adapter, position);
    }

    @Override public void onClick(View view) {
        adapter.clickListener.onNext(position);
    }
}
