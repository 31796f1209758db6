/*
 * Gson model of a nearby-places reply: the centre coordinates under lat and lng, the list of Place
 * objects under data, and a string under next_token. The boxed fields and the list are null when
 * their keys are absent.
 */
package com.zalreto.places.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyResponse {

    @SerializedName("lat")
    private Double latitude;
    @SerializedName("lng")
    private Double longitude;
    @SerializedName("data")
    private List<Place> results = null;
    @SerializedName("next_token")
    private String nextToken;

    public List<Place> getResults() {
        return results;
    }

    public void setResults(List<Place> results) {
        this.results = results;
    }

    public String getNextToken() {
        return nextToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
