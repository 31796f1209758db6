/*
 * Listing item holding a key and a value from JSON keys of the same names; its item view type is
 * 0.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripDetailsListItemData extends ViewTypedListingItem {
    @SerializedName("value") public String value;
    @SerializedName("key") public String key;

    @Override
    public int getItemViewType() {
        return 0;
    }
}
