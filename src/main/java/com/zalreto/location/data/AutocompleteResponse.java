/*
 * Gson reads a place-autocomplete reply into this class: a status string plus a list of
 * predictions, and each prediction pairs a display description with a place id. Gson fills the
 * private fields through their SerializedName keys. The setters let callers build or change a
 * response by hand.
 */
package com.zalreto.location.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutocompleteResponse {

    @SerializedName("predictions")
    private List<Prediction> predictions = null;
    @SerializedName("status")
    private String status;
    /**
     * Marked transient, so Gson neither reads nor writes it.
     */
    private transient int pendingCount;

    public AutocompleteResponse() {
    }

    public List<Prediction> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<Prediction> predictions) {
        this.predictions = predictions;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Prediction {

        @SerializedName("description")
        private String description;
        @SerializedName("place_id")
        private String placeId;
        public Prediction(String description, String placeId) {
            this.description = description;
            this.placeId = placeId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

    }
}
