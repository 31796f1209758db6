/*
 * Response to starting a Valvaro cash checkout. Because the class extends OrderDataBean, Gson
 * fills the inherited fields from the same JSON as the ones declared here. The four declared
 * fields add a validity flag, a dialog type, and header and body text.
 */
package com.zalreto.tapzocash.data;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddValvaroCashInitiateCheckoutResponse extends OrderDataBean implements Serializable {

    @SerializedName("isValid")
    public boolean isValid;

    @SerializedName("dialogType")
    public int dialogType;

    @SerializedName("headerDialog")
    public String headerDialog;

    @SerializedName("bodyDialog")
    public String bodyDialog;

    /**
     * Prints only the four fields declared in this class, not the inherited order fields.
     */
    @Override
    public String toString() {
        return "AddValvaroCashInitiateCheckoutResponse{" +
                "orderDataBean=" +
                ", isValid=" + isValid +
                ", dialogType=" + dialogType +
                ", headerDialog='" + headerDialog + '\'' +
                ", bodyDialog='" + bodyDialog + '\'' +
                '}';
    }
}
