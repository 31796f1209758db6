/*
 * Request body for a rating submission: the card id, the screen and the action, keyed for Gson.
 */
package com.zalreto.ratings.data;

import com.google.gson.annotations.SerializedName;

public class RatingRequest {
    @SerializedName("card_id")
    public int cardId;

    @SerializedName("screen")
    public String screen;

    @SerializedName("action")
    public String action;


}
