/*
 * Host callback that gets the sheet's profile subject when makeApiCall is set, to push profile
 * wrappers into.
 */
package com.zalreto.bottomsheet.interfaces;

import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;

public interface BaseBottomSheetApiListener {

    void onProfilesLoaded(rx.subjects.PublishSubject<CentralTravellerProfileModelWrapper> profileObservable);

}
