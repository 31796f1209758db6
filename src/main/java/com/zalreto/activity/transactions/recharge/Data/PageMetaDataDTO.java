/*
 * Paging metadata holding total count and offset, both nullable; PageMetaDataDTO$$Parcelable
 * carries it through parcels.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PageMetaDataDTO {

    @SerializedName("totalCount")
    public Integer totalCount;

    @SerializedName("offset")
    public Integer offset;
}
