/*
 * Data model for cab tabs and user preference items. Its @SerializedName annotations map JSON keys
 * onto the public fields, and @Parcel marks each class for the Parcelable wrappers that copy these
 * fields to and from an Android Parcel. The outer object holds a tab list and a preference list.
 * Each tab carries nested image URLs and a list of TabUrl entries.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class CabsTabsData {

    /**
     * The JSON key "data" fills tabData. It is declared as an ArrayList, the concrete type the
     * parcel reader rebuilds.
     */
    @SerializedName("data")
    public ArrayList<Data> tabData;

    @SerializedName("preference_items")
    public List<PreferenceItem> preferenceItems;

    @Parcel
    public static class Data {

        @SerializedName("service_type")
        public String serviceType;

        @SerializedName("icon_id")
        public int iconId;

        @SerializedName("tab_name")
        public String tabName;

        @SerializedName("icon_inactive")
        public Feed.ImageUrl iconInactiveUrl;

        @SerializedName("display_order")
        public int displayOrder;

        @SerializedName("show_settings")
        public boolean showSettings;

        @SerializedName("icon_active")
        public Feed.ImageUrl iconActiveUrl;

        @SerializedName("show_ftue")
        public boolean showFTUE;

        @SerializedName("tab_urls")
        public List<TabUrl> tabUrls;

        @SerializedName("header_title")
        public String headerTitle;

        /**
         * Two Data objects are equal when tabName, serviceType, displayOrder and showFTUE match.
         * Icons, URLs, settings flags and headerTitle are ignored.
         */
        @Override
        public boolean equals(Object o) {
            boolean isSimilar = false;
            if (o instanceof Data) {
                Data data = (Data) o;

                isSimilar = true;

                // Each test is folded into isSimilar with &=, so every test runs; the first
                // failure still forces a false result.
                isSimilar &= data.tabName.equals(tabName);
                isSimilar &= data.serviceType.equals(serviceType);
                isSimilar &= data.displayOrder == displayOrder;
                isSimilar &= data.showFTUE == showFTUE;
            }
            return isSimilar;
        }

        @Parcel
        public static class TabUrl {

            @SerializedName("url_name")
            public String urlName;

            @SerializedName("nocache_url_value")
            public String noCacheURLValue;

            @SerializedName("deeplink")
            public String deepLink;

            @SerializedName("url_value")
            public String urlValue;

        }

    }

    @Parcel
    public static class PreferenceItem {

        @SerializedName("name")
        public String name;

        @SerializedName("is_selected")
        public boolean isSelected;

        @SerializedName("ftue_text")
        public String ftueText;

        @SerializedName("id")
        public int id;

        /**
         * Items are equal when name, id and isSelected all match. ftueText does not take part.
         */
        @Override
        public boolean equals(Object o) {
            boolean isSimilar = false;
            if (o instanceof PreferenceItem) {
                PreferenceItem item = (PreferenceItem) o;

                isSimilar = true;
                // The non-short-circuit & means all three comparisons run even after one has
                // already failed.
                isSimilar = isSimilar & name.equals(item.name);
                isSimilar = isSimilar & id == item.id;
                isSimilar = isSimilar & isSelected == item.isSelected;
            }

            return isSimilar;
        }
    }

}
