/*
 * Routes taps on the suggestion ListView to DealSearchActivity.selectSuggestion with the tapped
 * row's position, which indexes the activity's suggestions list, so the adapter must be built over
 * that same list.
 */
package com.valvaro.deals.activities;

import android.view.View;
import android.widget.AdapterView;

final class DealSearchItemClickListener implements AdapterView.OnItemClickListener {

    final private DealSearchActivity activity;

    private DealSearchItemClickListener(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(DealSearchActivity activity) {
        return new DealSearchItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectSuggestion(position);
    }
}
