/*
 * Gson target for a call-to-action button; "click" maps to enabled, which reads false when the key
 * is absent.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class DealButton {

    @SerializedName("txt")
    public String text;

    @SerializedName("sub_text")
    public String subtext;

    @SerializedName("link")
    public String link;

    @SerializedName("click")
    public boolean enabled;
}
