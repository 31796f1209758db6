/*
 * Gson target for the number of codes left for this user; null when the key is absent.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class NoCodesInfo {

    @SerializedName("left_this_user")
    public Integer leftThisUser;
}
