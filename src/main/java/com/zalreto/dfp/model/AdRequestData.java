/*
 * Holds ad configuration that Gson fills from the JSON keys dfp_enabled, ad_data and
 * dfp_project_id. Each entry in ad_data becomes an AdUnit with an ad unit id, a string-to-string
 * key-value map, a template id and a position. isDfpEnabled turns the nullable integer flag into a
 * boolean. The class also implements Parcelable, and its CREATOR builds instances through the
 * Parcel constructor.
 */
package com.zalreto.dfp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class AdRequestData implements Parcelable {

    @SerializedName("dfp_enabled")
    public Integer dfpEnabled;

    @SerializedName("ad_data")
    public List<AdUnit> adData;

    @SerializedName("dfp_project_id")
    public Long dfpProjectId;

    protected AdRequestData(Parcel in) {
    }

    public List<AdUnit> getAdData() {
        return adData;
    }

    /**
     * The check is true only when StringUtils.isNull reports false and the value equals 1, so 0 or
     * 2 give false. Because of short-circuiting, the Integer is unboxed for the == comparison only
     * after the isNull check has passed.
     */
    public boolean isDfpEnabled() {
        return !StringUtils.isNull(dfpEnabled) && dfpEnabled == 1;
    }

    /**
     * Android requires a static CREATOR for Parcelable types to rebuild them from a Parcel or to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<AdRequestData> CREATOR = new Parcelable.Creator<AdRequestData>() {
        @Override
        public AdRequestData createFromParcel(Parcel in) {
            return new AdRequestData(in);
        }

        @Override
        public AdRequestData[] newArray(int size) {
            return new AdRequestData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public class AdUnit {

        @SerializedName("ad_unit_id")
        public String adUnitId;

        @SerializedName("key_values")
        public HashMap<String, String> keyValues;

        @SerializedName("template_id")
        public Long templateId;

        @SerializedName("ad_position")
        public int adPosition;
    }
}
