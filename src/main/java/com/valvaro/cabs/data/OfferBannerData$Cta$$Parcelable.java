/*
 * Parcels a standalone OfferBannerData.Cta as a -1/1 presence marker, then actionType followed by
 * the deeplink, text and message strings. The same four-value layout appears where OfferBannerData
 * and its Data wrapper nest a Cta, so the read and write methods here must keep that order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OfferBannerData$Cta$$Parcelable implements Parcelable, ParcelWrapper<OfferBannerData.Cta> {

    private OfferBannerData.Cta cta$$0;

    public static final OfferBannerCtaParcelCreator CREATOR
            = new OfferBannerCtaParcelCreator();

    public OfferBannerData$Cta$$Parcelable(Parcel parcel) {
        // -1 yields null; otherwise the four values follow.
        cta$$0 = parcel.readInt() == -1 ?
                null : readcom_valvaro_cabs_data_OfferBannerData$Cta(parcel);
    }

    public OfferBannerData$Cta$$Parcelable(OfferBannerData.Cta cta) {
        this.cta$$0 = cta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cta$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_OfferBannerData$Cta(cta$$0, parcel, flags);
        }
    }

    private OfferBannerData.Cta readcom_valvaro_cabs_data_OfferBannerData$Cta(Parcel parcel) {
        OfferBannerData.Cta cta = new OfferBannerData.Cta();
        // One int first, then three strings. Since the strings share a type, swapping two on one
        // side only raises no error but exchanges their values.
        cta.actionType = parcel.readInt();
        cta.deeplink = parcel.readString();
        cta.text = parcel.readString();
        cta.message = parcel.readString();
        return cta;
    }

    private void writecom_valvaro_cabs_data_OfferBannerData$Cta(OfferBannerData.Cta cta, Parcel parcel, int flags) {
        parcel.writeInt(cta.actionType);
        parcel.writeString(cta.deeplink);
        parcel.writeString(cta.text);
        parcel.writeString(cta.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OfferBannerData.Cta getParcel() {
        // Returns the wrapped Cta, which may be null.
        return cta$$0;
    }

    /**
     * Android reaches this through CREATOR when it rebuilds the wrapper or needs a typed array.
     */
    public static final class OfferBannerCtaParcelCreator implements Parcelable.Creator<OfferBannerData$Cta$$Parcelable> {

        public OfferBannerData$Cta$$Parcelable createFromParcel(Parcel parcel) {
            return new OfferBannerData$Cta$$Parcelable(parcel);
        }

        public OfferBannerData$Cta$$Parcelable[] newArray(int size) {
            return new OfferBannerData$Cta$$Parcelable[size];
        }
    }

}
