/*
 * Gson model for one blink entry, read from the JSON keys name, isclicked, launchinstance and
 * type.
 */
package com.zalreto.utilities.blink.model;

import com.google.gson.annotations.SerializedName;

public class BlinkItem {

    @SerializedName("name") public String name;
    @SerializedName("isclicked") public boolean clicked;
    @SerializedName("launchinstance") public int launchInstance;
    /**
     * BlinkType has source retention, so nothing checks this int at runtime; BlinkType also
     * defines codes 3 to 5.
     */
    @SerializedName("type") @BlinkType public int type; // 1 -> Simple, 2 -> Timed

}
