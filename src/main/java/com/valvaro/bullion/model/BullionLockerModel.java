/*
 * Holds locker screen data: feature items, vendor entries and a page title. Gson maps the fields
 * from JSON by name, and Parceler's @Parcel makes both classes parcelable.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BullionLockerModel {
    @SerializedName("features")
    public List<BullionFeaturePanelItem> featurePanelList;

    @SerializedName("vendor_data")
    public List<VendorData> vendorData;

    @SerializedName("page_title")
    public String lockerScreenTitle;

    @Parcel
    public static class VendorData extends BullionBaseVendorData {
        @SerializedName("partnership_info")
        public BullionPartnershipInfoWrapper partnerInfoWrapper;

        @SerializedName("locker_info")
        public BullionLockerItemData lockerItemList;
    }
}
