/*
 * Html subclass whose Gson keys url, text, dl and cta fill its link fields; dl fills deepLink.
 */
package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

public class ActionLink extends Html {

    @SerializedName("url")
    public String url;

    @SerializedName("text")
    public String text;

    @SerializedName("dl")
    public String deepLink;

    @SerializedName("cta")
    public String cta;
}
