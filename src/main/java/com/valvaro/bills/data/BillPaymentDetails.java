/*
 * Gson model of a bill payment response: bill details or a fetch error (JSON key "error"), order
 * data for the payment, an integer layout type, and display strings for fees and a warning.
 * Because it implements Serializable, Java serialization throws if any non-null field holds an
 * object whose type is not itself Serializable.
 */
package com.valvaro.bills.data;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPaymentDetails implements Serializable {

    @SerializedName("billDetails")
    public BillDetails billDetails;

    @SerializedName("error")
    public BillFetchError billFetchError;

    @SerializedName("billPaymentOrderData")
    public OrderDataBean billPaymentOrderData;

    @SerializedName("billPaymentLayoutType")
    public int billPaymentLayoutType;

    @SerializedName("convenienceFeePartialText")
    public String convenienceFeePartialText;

    @SerializedName("convenienceFeeText")
    public String convenienceFeeText;

    @SerializedName("warningMessage")
    public String warningMessage;

}
