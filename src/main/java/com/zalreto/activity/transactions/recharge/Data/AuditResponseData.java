/*
 * Gson model of a page of audits with its paging metadata and customer id. @Parcel lets Parceler
 * wrap it as AuditResponseData$$Parcelable for Bundle storage.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AuditResponseData {

    @SerializedName("metaData")
    public PageMetaDataDTO pageMetaDataDTO;

    @SerializedName("audits")
    public List<Audits> audits = new ArrayList<Audits>();

    @SerializedName("customerId")
    public Integer customerId;

}
