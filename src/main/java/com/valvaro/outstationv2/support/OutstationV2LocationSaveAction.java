/*
 * Side effect in the location chain that copies a freshly found location into UserManager, but
 * only when no usable location is already saved.
 */
package com.valvaro.outstationv2.support;

import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import rx.functions.Action1;

final class OutstationV2LocationSaveAction implements Action1 {

    private final OutstationV2LocationHelper helper;

    private OutstationV2LocationSaveAction(OutstationV2LocationHelper helper) {
        this.helper = helper;
    }

    public static Action1 create(OutstationV2LocationHelper view) {
        return new OutstationV2LocationSaveAction(view);
    }

    @Override
    public void call(Object o) {
        UserLocation location = (UserLocation) o;
        // A valid stored location is never overwritten. The new one is saved only when it is valid
        // and the current UserManager location is null or has a zero coordinate.
        if (helper.isValidLocation(location) && !helper.isValidLocation(UserManager.getInstance().getLocation())) {
            UserManager.getInstance().saveLocation(location);
        }
    }
}
