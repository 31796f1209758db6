package com.zalreto.location;

import android.view.View;

/**
 * Routes every click on the registered view to the activity's onClick handler, holding
 * a reference to the activity.
 */
final class LocationPickerOnClickListener implements View.OnClickListener {
    private final LocationPickerActivityV2 activity;

    private LocationPickerOnClickListener(LocationPickerActivityV2 activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LocationPickerActivityV2 activity) {
        return new LocationPickerOnClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through so the handler can branch on it.
        this.activity.onClick(view);
    }
}
