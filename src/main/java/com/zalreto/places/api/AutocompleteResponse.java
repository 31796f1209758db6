/*
 * Gson model of an autocomplete response. The predictions array becomes a list of Prediction
 * objects, and each one carries a description and a place_id.
 */
package com.zalreto.places.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutocompleteResponse {

    @SerializedName("predictions")
    private List<Prediction> predictions = null;

    public List<Prediction> getPredictions() {
        return predictions;
    }

    public class Prediction {

        @SerializedName("description")
        private String description;
        @SerializedName("place_id")
        private String placeId;

        public String getDescription() {
            return description;
        }

        public String getPlaceId() {
            return placeId;
        }

        @Override
        public String toString() {
            return description;
        }

    }
}
