/*
 * Bill request record holding ids, type, status, date, retry count and a list of response
 * attributes. Gson maps each field by the key in its annotation, Parceler marks the class for
 * Parcel transport, and it also implements Serializable, so Java serialization can carry it as
 * well.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BillRequest implements Serializable{
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("subCategory")
    public String subCategory;
    @SerializedName("traceId")
    public String traceId;
    @SerializedName("requestType")
    public String requestType;
    @SerializedName("responseAttributes")
    public List<ResponseAttribute> responseAttributes;
    @SerializedName("userId")
    public String userId;
    @SerializedName("totalRetries")
    public int totalRetries;
    @SerializedName("userBillDetailId")
    public String userBillDetailId;
    @SerializedName("isProcessed")
    public boolean isProcessed;
    @SerializedName("requestDate")
    public String requestDate;
    @SerializedName("id")
    public String id;
    @SerializedName("categoryId")
    public String categoryId;
    @SerializedName("status")
    public String status;
}
