// Stand-in for the Google Places SDK's Places entry point (not in play-services-location 15.0.1): the place search answers no predictions, and the places client is the location services client.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

import java.util.Collections;

public final class Places {

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = LocationServices.API;

    public static final GeoDataApi GeoDataApi = (client, query, bounds, filter) ->
            PendingResults.immediatePendingResult(new AutocompletePredictionBuffer(
                    new Status(CommonStatusCodes.SUCCESS), Collections.<AutocompletePrediction>emptyList()));

    private Places() {
    }
}
