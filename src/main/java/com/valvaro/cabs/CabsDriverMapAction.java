/*
 * Rx callback that shows driver details through CabsActivity.showDriverDetails once a GoogleMap is
 * emitted. It uses the activity, fragment and booked-cab details captured when it was created.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;
import com.valvaro.cabs.data.BookedCabDetails;

final class CabsDriverMapAction implements rx.functions.Action1 {
    private final CabsActivity activity;
    private final DriverDetailsFragment fragment;
    private final BookedCabDetails details;

    private CabsDriverMapAction(CabsActivity cabsActivity, DriverDetailsFragment driverDetailsFragment, BookedCabDetails bookedCabDetails) {
        this.activity = cabsActivity;
        this.fragment = driverDetailsFragment;
        this.details = bookedCabDetails;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity, DriverDetailsFragment driverDetailsFragment, BookedCabDetails bookedCabDetails) {
        return new CabsDriverMapAction(cabsActivity, driverDetailsFragment, bookedCabDetails);
    }

    @Override
    public void call(Object value) {
        // The three references are fixed at creation, so every map emission reuses the same
        // fragment and details.
        CabsActivity.showDriverDetails(this.activity, this.fragment, this.details, (GoogleMap) value);
    }
}
