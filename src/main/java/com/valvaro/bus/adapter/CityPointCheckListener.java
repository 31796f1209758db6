/*
 * Per-row checked-change listener that remembers its row position and forwards each check or
 * uncheck to the adapter's notifySelectionChanged, which publishes that row's title with the new
 * state.
 */
package com.valvaro.bus.adapter;

import android.widget.CompoundButton;

final class CityPointCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final CityPointFilterAdapter adapter;
    private final int position;

    private CityPointCheckListener(final CityPointFilterAdapter adapter, final int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * A new instance is made at each bind, so the stored position matches that row's latest
     * binding.
     */
    public static CompoundButton.OnCheckedChangeListener create(final CityPointFilterAdapter adapter, final int position){
        return new CityPointCheckListener(adapter, position);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        adapter.notifySelectionChanged(position, isChecked);
    }
}
