/*
 * Gson wrapper that reads a list of OrderPayload.PriceEntry from the "data" key.
 */
package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceEntryResponse {
    @SerializedName("data") public List<OrderPayload.PriceEntry> priceEntries;
}
