/*
 * Moves a LeadGenerationBannerModel through an Android Parcel: writeToParcel writes a presence
 * marker and then the eight string fields, and the Parcel constructor, invoked through CREATOR,
 * reads them back. The write helper's field order differs from the model's declaration order. The
 * read helper must keep the exact write order, because Parcel strings carry no names and a swap
 * would silently exchange values such as the deep link and the image URL.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LeadGenerationBannerModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel>
{

    /**
     * The wrapped banner, or null; getParcel hands it back.
     */
    private com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel value;

    /**
     * A marker of -1 gives a null banner; any other marker means the eight strings follow.
     */
    public LeadGenerationBannerModel$$Parcelable(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel model;
        if (parcel .readInt() == -1) {
            model = null;
        } else {
            model = readcom_valvaro_affiliate_financialservices_Models_LeadGenerationBannerModel(parcel);
        }
        value = model;
    }

    public LeadGenerationBannerModel$$Parcelable(com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel model) {
        value = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // -1 marks a null banner so the reader skips the field reads.
        if (value == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_LeadGenerationBannerModel(value, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the strings in the order the write helper writes them, from actionText through
     * bannerCategory; null strings round-trip because Parcel's writeString and readString handle
     * null.
     */
    private com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel readcom_valvaro_affiliate_financialservices_Models_LeadGenerationBannerModel(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel model = new com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel();
        model .actionText = parcel .readString();
        model .tagLine = parcel .readString();
        model .deeplink = parcel .readString();
        model .bannerImageUrl = parcel .readString();
        model .bannerText = parcel .readString();
        model .bannerName = parcel .readString();
        model .bannerIcon = parcel .readString();
        model .bannerCategory = parcel .readString();
        return model;
    }

    private void writecom_valvaro_affiliate_financialservices_Models_LeadGenerationBannerModel(com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel model, android.os.Parcel parcel, int flags) {
        parcel .writeString(model .actionText);
        parcel .writeString(model .tagLine);
        parcel .writeString(model .deeplink);
        parcel .writeString(model .bannerImageUrl);
        parcel .writeString(model .bannerText);
        parcel .writeString(model .bannerName);
        parcel .writeString(model .bannerIcon);
        parcel .writeString(model .bannerCategory);
    }

    @Override
    public com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel getParcel() {
        return value;
    }

    /**
     * Static field Android uses to rebuild the wrapper; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel$$Parcelable>() {


        @Override
        public com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel$$Parcelable[] newArray(int size) {
            return new com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel$$Parcelable[size];
        }

    }

    ;

}
