/*
 * Models a cab scanner entry whose JSON payload Gson maps into Data, which holds display strings,
 * several ids, and two boolean flags. Parceler can flatten this model into a Parcel.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CabScannerData extends CabBase {

    /**
     * The tag string for this entry type; nothing in this class compares against it.
     */
    public static final String TYPE = "cab_scanner";

    @SerializedName("data")
    public Data data;

    @Parcel
    public static class Data {
        @SerializedName(value = "cta")
        public String cta;

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "type")
        public String type;

        @SerializedName(value = "service_type")
        public String serviceType;

        @SerializedName(value = "external_cab_id")
        public String externalCabId;

        @SerializedName(value = "cab_id")
        public String cabId;

        /**
         * Gson reads this from the authenticated JSON key. It stays false when the key is absent,
         * because that is the Java default for a boolean field.
         */
        @SerializedName(value = "authenticated")
        public boolean authenticated;

        @SerializedName(value = "share")
        public boolean share;
    }
}
