/*
 * Gson model for one iterative entry: name, a type code, lastTimeStamp and countDown, each under
 * the key of the same name.
 */
package com.zalreto.utilities.blink.model;

import com.google.gson.annotations.SerializedName;

public class IterativeItem {

    @SerializedName("name") public String name;
    @SerializedName("type") public int type;
    @SerializedName("lastTimeStamp") public long lastTimeStamp;
    @SerializedName("countDown") public long countDown;

}
