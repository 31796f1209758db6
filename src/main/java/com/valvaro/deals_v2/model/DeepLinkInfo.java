/*
 * Gson target for a reply that carries a single deep link string.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class DeepLinkInfo {

    @SerializedName(value = "deeplink")
    public String deeplink;

}
