package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Bullion Conversion Box Specific Vendor Model</br>
 *
 * Extends {@link BullionBaseVendorData}
 *
 */
@Parcel
public class BullionConversionVendorData extends BullionBaseVendorData {
    /**
     * Maps the JSON key conversion_box. The model may be null, and the Parcel encoding keeps that
     * null.
     */
    @SerializedName("conversion_box")
    public BullionConversionBoxModel conversionBoxData;
}
