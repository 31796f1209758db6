/*
 * Gson model for an order's contents: provider, seller, key/value attributes, line items and a
 * pricing breakdown. PriceEntry, a key with a numeric value, is the shared unit for taxes,
 * discounts, charges and price entries, and OrderDetail and PriceEntryResponse reuse it.
 */
package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPayload {
    @SerializedName("service_provider") public String serviceProvider;
    @SerializedName("seller") public String seller;
    @SerializedName("orderAttr") public List<OrderAttribute> orderAttributes;
    @SerializedName("lineItems") public List<LineItem> lineItems;
    /**
     * Filled from "totalamt". Pricing.totalAmount reads "totalAmt", and because JSON keys are
     * case-sensitive these are two separate values.
     */
    @SerializedName("totalamt") public double totalAmount;
    @SerializedName("pricing") public Pricing pricing;

    public class OrderAttribute {
        @SerializedName("key") public String key;
        @SerializedName("value") public String value;
    }

    /**
     * One billed item: its key, the quantity and an amount from the "amt" key.
     */
    public class LineItem {
        @SerializedName("key") public String key;
        @SerializedName("quantity") public int quantity;
        @SerializedName("amt") public double amount;
    }

    /**
     * Breakdown read from the "pricing" object, with one list each for taxes, discounts, charges
     * and price entries.
     */
    public class Pricing {
        @SerializedName("totalAmt") public double totalAmount;
        @SerializedName("taxes") public List<PriceEntry> taxes;
        @SerializedName("discount") public List<PriceEntry> discounts;
        @SerializedName("subtotal") public double subtotal;
        @SerializedName("priceEntries") public List<PriceEntry> priceEntries;
        @SerializedName("charges") public List<PriceEntry> charges;
    }

    public class PriceEntry {
        @SerializedName("key") public String key;
        @SerializedName("value") public double value;
    }
}
