/*
 * Click listener tied to one row: a click pushes that row's fixed position into the adapter's
 * click subject, and forPosition builds one for each bound row.
 */
package com.valvaro.hotels.adapters;

import android.view.View;

final class SortDealClickListener implements View.OnClickListener {
    private final SortDealAdapter adapter;
    private final int position;

    private SortDealClickListener(SortDealAdapter sortDealAdapter, int i) {
        this.adapter = sortDealAdapter;
        this.position = i;
    }

    public static View.OnClickListener forPosition(SortDealAdapter sortDealAdapter, int i) {
        return new SortDealClickListener(sortDealAdapter, i);
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickSubject.onNext(Integer.valueOf(this.position));
    }
}
