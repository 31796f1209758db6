package com.zalreto.network.api;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit 2 interface for the Traveller Profile API (/user-traveller-profile/*).
 */
public interface TravellerApi {

    // region PNR

    @POST("/mobileapp/v4/get_pnr_status.json")
    Observable<Object> submitPnrStatus(@Body HashMap<String, Object> params);

    // endregion

    // region Traveller Profiles

    @GET("/user-traveller-profile/v2/external/profiles")
    Observable<List<CentralTravellerProfileModel>> loadTravellerProfiles(
            @QueryMap Map<String, Integer> qMap);

    // endregion
}
