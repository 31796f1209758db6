/*
 * Gson target for one page of stores, with the page's offset and count as sent by the server.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PagedDealStores {

    @SerializedName("data")
    public ArrayList<DealStore> stores;

    @SerializedName("offset")
    public int offset;

    @SerializedName("count")
    public int count;
}
