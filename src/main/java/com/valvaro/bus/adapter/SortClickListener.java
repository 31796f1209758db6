/*
 * Click listener for a sort row that remembers the row's position and emits it on the adapter's
 * selectionSubject when clicked.
 */
package com.valvaro.bus.adapter;

import android.view.View;

final class SortClickListener implements View.OnClickListener {

    private final SortAdapter adapter;
    private final int position;

    private SortClickListener(SortAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(SortAdapter adapter, int position){
        return new SortClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.selectionSubject.onNext(position);
    }
}
