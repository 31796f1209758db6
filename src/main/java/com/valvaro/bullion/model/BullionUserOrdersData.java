/*
 * Defines an orders payload made of a list of tabs and a list of order items, both filled from
 * JSON by Gson and parceled through Parceler. Tabs and items share itemType, read from txn_type,
 * through their common base BullionOrdersListFilterType.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BullionUserOrdersData {
    @SerializedName("tabs")
    public List<BullionOrdersTabData> tabList;

    @SerializedName("data")
    public List<BullionOrdersItemData> listData;

    @Parcel
    public static class BullionOrdersListFilterType {
        @SerializedName("txn_type")
        public String itemType;
    }

    @Parcel
    public static class BullionOrdersTabData extends BullionOrdersListFilterType {
        @SerializedName("label")
        public String title;

        @SerializedName("icon")
        public String iconUrl;

        /**
         * Marked as the constructor Parceler uses to rebuild a tab. Its arguments come from the
         * parcel as title, then itemType.
         */
        @ParcelConstructor
        public BullionOrdersTabData(String title, String itemType) {
            this.title = title;
            this.itemType = itemType;
        }
    }

    @Parcel
    public static class BullionOrdersItemData extends BullionOrdersListFilterType{
        @SerializedName("amount")
        public String amount;

        @SerializedName("subtext")
        public String subtext;

        @SerializedName("quantity")
        public String quantity;

        @SerializedName("order_id")
        public String orderId;

        @SerializedName("text")
        public String text;

        /**
         * transient, so Gson skips it by default and the parcel code never writes it. It is null
         * after either kind of read.
         */
        public transient String iconUrl;
    }
}
