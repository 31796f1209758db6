/*
 * Gson target for a share link and its count.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class ShareInfo {

    @SerializedName("link")
    public String link;

    @SerializedName("count")
    public int count;
}
