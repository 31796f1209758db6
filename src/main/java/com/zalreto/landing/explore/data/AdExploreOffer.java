/*
 * Ad variant of an explore offer that adds ad identifiers, mapped to JSON keys by Gson, to the
 * inherited deep link, image and banner fields.
 */
package com.zalreto.landing.explore.data;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class AdExploreOffer extends ExploreOffer implements Serializable {

    @SerializedName("dfp_image_uri")
    public String dfpImageUri;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("creative_id")
    public String creativeId;

    @SerializedName("ad_unit_id")
    public String adUnitId;

    /**
     * Java transient, so Gson skips it by default and the parcel wrapper does not write it.
     */
    @SerializedName("is_tracked")
    public transient  boolean isTracked;

    @SerializedName("dfp_data")
    @Expose
    @Transient
    public transient NativeCustomTemplateAd dfpAdData;
}
