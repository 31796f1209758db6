/*
 * Pairs a screen name with an action under the Gson keys screen and action.
 */
package com.zalreto.ratings.data;

import com.google.gson.annotations.SerializedName;

public class ScreenActionRecord {

    @SerializedName("screen")
    private String screen;

    @SerializedName("action")
    private String action;
}
