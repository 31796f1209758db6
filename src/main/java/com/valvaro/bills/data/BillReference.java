/*
 * Wraps a single bill ID, which Gson maps from the "billId" key.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

public class BillReference {

    @SerializedName("billId")
    public String billId;

}
