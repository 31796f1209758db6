/*
 * Passes a request map straight to TravellerApi.loadTravellerProfiles and returns that Observable
 * of profile lists unchanged, adding no caching or threading.
 */
package com.zalreto.bottomsheet.repository;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.network.api.TravellerApi;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class TravellerProfileRepository {

    private TravellerApi network;

    public TravellerProfileRepository(TravellerApi network) {
        this.network = network;
    }

    public Observable<List<CentralTravellerProfileModel>> fetchProfiles(Map<String, Integer> stringIntegerMap) {
        return network.loadTravellerProfiles(stringIntegerMap);
    }
}
