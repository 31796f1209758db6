/*
 * Data model for the bullion buy landing screen, holding an optional benefits section, a feature
 * list and a vendor list. The fields are mapped from JSON by Gson SerializedName keys and marked
 * @Parcel so the wrapper classes can parcel them.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class BullionBuyLandingModel extends BullionLandingBaseModel {

    @Parcel
    public static class Benefit extends BasicItemInfo {
    }

    @Parcel
    public static class BenefitsData {

        @SerializedName("benefits")
        public ArrayList<Benefit> benefits;

        @SerializedName("section_title")
        public String sectionTitle;
    }

    /**
     * Adds partnershipInfo to the fields of BullionConversionVendorData.
     */
    @Parcel
    public static class VendorData extends BullionConversionVendorData {
        @SerializedName("partnership_info")
        public BullionPartnershipInfoWrapper partnershipInfo;
    }

    @SerializedName("benefits_data")
    public BenefitsData benefitsData;

    @SerializedName("features")
    public ArrayList<BullionFeaturePanelItem> featurePanelItems;

    @SerializedName("vendor_data")
    public ArrayList<VendorData> vendorData;
}
