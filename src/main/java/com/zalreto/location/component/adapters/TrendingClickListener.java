/*
 * Captures one TrendingCityAdapter and a row position as a click listener; each tap forwards both
 * to TrendingCityAdapter.publishClick, which emits the location then at that position.
 */
package com.zalreto.location.component.adapters;

import android.view.View;

final class TrendingClickListener implements View.OnClickListener {
    private final TrendingCityAdapter adapter;
    private final int position;

    private TrendingClickListener(TrendingCityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(TrendingCityAdapter adapter, int position) {
        return new TrendingClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        TrendingCityAdapter.publishClick(adapter, position, view);
    }
}
