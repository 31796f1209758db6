/*
 * Binds one CityAdapter and a row position into a click listener; each tap forwards both to
 * CityAdapter.publishClick, which emits the location at that position.
 */
package com.zalreto.location.component.adapters;

import android.view.View;

final class CityClickListener implements View.OnClickListener {
    private final CityAdapter adapter;
    private final int position;

    private CityClickListener(CityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(CityAdapter adapter, int position) {
        return new CityClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        CityAdapter.publishClick(adapter, position, view);
    }
}
