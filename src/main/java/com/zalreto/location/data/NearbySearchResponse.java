/*
 * Gson reads a nearby-place search reply into this class: a status string and a list of places,
 * each with a name, a place id and vicinity text. Gson fills the private fields by their
 * SerializedName keys. The setters let callers build or edit a response by hand.
 */
package com.zalreto.location.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbySearchResponse {

    @SerializedName("results")
    private List<NearbyPlace> results;
    @SerializedName("status")
    private String status;

    public NearbySearchResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public List<NearbyPlace> getResults() {
        return results;
    }

    public void setResults(List<NearbyPlace> results) {
        this.results = results;
    }

    /**
     * An inner class, not a static one, so building one in code needs an enclosing
     * NearbySearchResponse instance.
     */
    public class NearbyPlace {

        @SerializedName("name")
        private String name;
        @SerializedName("place_id")
        private String placeId;
        @SerializedName("vicinity")
        private String vicinity;
        public NearbyPlace(String name, String placeId, String vicinity) {
            this.name = name;
            this.placeId = placeId;
            this.vicinity = vicinity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public String getVicinity() {
            return vicinity;
        }

        public void setVicinity(String vicinity) {
            this.vicinity = vicinity;
        }

    }
}
