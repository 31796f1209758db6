package com.zalreto.data.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to an order lookup: the order's details, key/value extras (such as "isRetry" and
 * "message") and, for orders placed on the web, the path of their web page.
 */
public class OrderResponse implements Serializable {

    @SerializedName("order")
    public OrderData.OrderDetails order;

    @SerializedName("extras")
    public List<OrderExtra> extras;

    @SerializedName("webUrlPath")
    public String webUrlPath;

    public static class OrderExtra implements Serializable {
        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;
    }
}
