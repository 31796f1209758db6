/*
 * Listing item with an icon URL (JSON "icon"), a value and a key; its item view type is 1.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripDetailsIconItemData extends ViewTypedListingItem {
    @SerializedName("icon") public String iconUrl;
    @SerializedName("value") public String value;
    @SerializedName("key") public String key;

    @Override
    public int getItemViewType() {
        return 1;
    }
}
