package com.valvaro.deals.model;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * Response from server to known order details
 */
public class OrderResponse {
    /**
     * Same availability shape as the one checked for single offers.
     */
    @SerializedName("meta_data")
    public OfferMeta meta;
    /**
     * Payload under "response_data", mapped onto the shared payment bean.
     */
    @SerializedName("response_data")
    public OrderDataBean responseData;
}
