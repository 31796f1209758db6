/*
 * Holds one bill as plain public fields, filled by Gson from the JSON keys named in SerializedName
 * and copied field by field by the Parcelable wrapper in this package, with Java serialization
 * available as well.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler; the wrapper creates instances with the no-argument constructor and
 * sets the public fields directly.
 */
@Parcel
public class BillDetails implements Serializable {
    /**
     * Each SerializedName matches its field name, so the JSON key stays fixed even if the Java
     * field is renamed.
     */
    @SerializedName("displayProperties")
    public List<DisplayProperty> displayProperties;
    @SerializedName("headerText")
    public String headerText;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("billSource")
    public String billSource;
    @SerializedName("modifiedAt")
    public String modifiedAt;
    /**
     * Dates and the amount are stored as strings; nothing in this class parses them.
     */
    @SerializedName("dueDate")
    public String dueDate;
    @SerializedName("extras")
    public String extras;
    @SerializedName("billEndDate")
    public String billEndDate;
    @SerializedName("responseDate")
    public String responseDate;
    @SerializedName("billAmount")
    public String billAmount;
    @SerializedName("billStartDate")
    public String billStartDate;
    /**
     * Primitive booleans cannot hold null, so in the parcel they travel as 1 or 0 with no presence
     * marker.
     */
    @SerializedName("isBillFetched")
    public boolean isBillFetched;
    @SerializedName("billGeneratedDate")
    public String billGeneratedDate;
    @SerializedName("billStatus")
    public String billStatus;
    @SerializedName("id")
    public String id;
    @SerializedName("billPaidSource")
    public String billPaidSource;
    @SerializedName("traceId")
    public String traceId;
    @SerializedName("billFetchDate")
    public String billFetchDate;
    @SerializedName("companyDetail")
    public CompanyDetail companyDetail;
    @SerializedName("isVisible")
    public boolean isVisible;
    @SerializedName("externalOrderId")
    public String externalOrderId;
    @SerializedName("billMessage")
    public String billMessage;
    @SerializedName("userId")
    public String userId;
    @SerializedName("transactionId")
    public String transactionId;
    @SerializedName("billerDetail")
    public CategoryBiller billerDetail;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("isPaid")
    public boolean isPaid;
    @SerializedName("isCurrent")
    public boolean isCurrent;
    @SerializedName("billRequests")
    public List<BillRequest> billRequests;
    @SerializedName("billNumber")
    public String billNumber;


}
