// Stand-in for Google App Indexing (play-services-appindexing, not on Maven Central): the device has no indexing service, so actions are accepted and nothing is indexed.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

public final class AppIndex {

    /** The client's API: the location services API stands in, as there is no indexing service. */
    public static final Api<Api.ApiOptions.NoOptions> API = LocationServices.API;

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public com.google.android.gms.common.api.PendingResult<Status> start(
                com.google.android.gms.common.api.GoogleApiClient client, Action action) {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }

        @Override
        public com.google.android.gms.common.api.PendingResult<Status> end(
                com.google.android.gms.common.api.GoogleApiClient client, Action action) {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }
    };

    private AppIndex() {
    }
}
