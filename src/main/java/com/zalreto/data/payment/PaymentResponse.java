/*
 * Gson-mapped payment reply holding the order data, a list of string key/value pairs and a URL for
 * the order-success web view.
 */
package com.zalreto.data.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentResponse implements Serializable {

	@SerializedName("order")
	public OrderDataBean.Order2 order;


	@SerializedName("keyValues")
	public List<KeyValue> keyValues;

    /**
     * Non-static inner class, so each instance belongs to an enclosing PaymentResponse; it is a
     * separate type from KeyValueList.KeyValue.
     */
    public class KeyValue implements Serializable {
        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;
    }


    @SerializedName("orderSuccessWebViewUrl")
    public String orderSuccessWebViewUrl;
}
