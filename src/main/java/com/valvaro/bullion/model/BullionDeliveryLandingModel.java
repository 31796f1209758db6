/*
 * Holds the delivery landing page data: a list of vendors, a delivery process with a title and
 * steps, and a page title. Gson fills it from JSON using the SerializedName keys. The Parcel
 * annotations mark it and its nested classes for Parceler, which the wrapper classes implement.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BullionDeliveryLandingModel {
    @SerializedName("vendor_data")
    public List<VendorData> vendorDataList;

    @SerializedName("delivery_process")
    public DeliveryProcessData deliveryProcessData;

    @SerializedName("page_title")
    public String pageTitle;

    @Parcel
    public static class DeliveryProcessData {
        @SerializedName("title")
        public String title;

        @SerializedName("data")
        public List<BasicItemInfo> processStepList;
    }

    @Parcel
    public static class VendorData extends BullionBaseVendorData {
        @SerializedName("catalog")
        public List<BullionDeliveryItemCatalog> catalog;

        @SerializedName("locker_info")
        public BullionLockerItemData lockerInfo;
    }
}
