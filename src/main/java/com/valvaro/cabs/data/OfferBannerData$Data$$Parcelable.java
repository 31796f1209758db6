/*
 * Parcels a standalone OfferBannerData.Data, with its optional nested Cta, in the layout that
 * OfferBannerData$$Parcelable uses for its data field. A -1/1 marker comes first. The Data body
 * then mixes strings, booleans stored as ints 1 or 0, a second marker for Cta, and two trailing
 * ints. Each private reader undoes its paired writer step by step, so the two must change
 * together.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OfferBannerData$Data$$Parcelable implements Parcelable, ParcelWrapper<OfferBannerData.Data> {

    private OfferBannerData.Data data$$0;

    public static final OfferBannerDataDataParcelCreator CREATOR
            = new OfferBannerDataDataParcelCreator();

    public OfferBannerData$Data$$Parcelable(Parcel parcel) {
        // -1 yields null; any other marker leads to reading the Data body.
        data$$0 = parcel.readInt() == -1 ?
                null : readcom_valvaro_cabs_data_OfferBannerData$Data(parcel);
    }

    public OfferBannerData$Data$$Parcelable(OfferBannerData.Data data) {
        this.data$$0 = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_OfferBannerData$Data(data$$0, parcel, flags);
        }
    }

    private OfferBannerData.Data readcom_valvaro_cabs_data_OfferBannerData$Data(Parcel parcel) {
        OfferBannerData.Data data = new OfferBannerData.Data();
        data.serviceType = parcel.readString();
        // Only 1 counts as true, matching the 1/0 the writer uses.
        data.inappBooking = parcel.readInt() == 1;
        // Cta's marker and, if present, its four values sit between the two booleans.
        data.cta = parcel.readInt() == -1 ? null : readcom_valvaro_cabs_data_OfferBannerData$Cta(parcel);
        data.authenticated = parcel.readInt() == 1;
        data.bgColor = parcel.readString();
        data.imageUrl = parcel.readString();
        data.name = parcel.readString();
        data.source = parcel.readString();
        data.type = parcel.readString();
        // The last two values are plain ints, read in writer order.
        data.alignment = parcel.readInt();
        data.signupType = parcel.readInt();
        return data;
    }

    private OfferBannerData.Cta readcom_valvaro_cabs_data_OfferBannerData$Cta(Parcel parcel) {
        OfferBannerData.Cta cta = new OfferBannerData.Cta();
        cta.actionType = parcel.readInt();
        cta.deeplink = parcel.readString();
        cta.text = parcel.readString();
        cta.message = parcel.readString();
        return cta;
    }

    /**
     * The write order is serviceType, inappBooking, the Cta marker and body, authenticated, five
     * strings from bgColor to type, then alignment and signupType. For example, a Data with
     * inappBooking true and a null cta writes serviceType, 1, -1, then authenticated as 1 or 0,
     * and the rest.
     */
    private void writecom_valvaro_cabs_data_OfferBannerData$Data(OfferBannerData.Data data, Parcel parcel, int flags) {
        parcel.writeString(data.serviceType);
        parcel.writeInt(data.inappBooking ? 1 : 0);
        if (data.cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_OfferBannerData$Cta(data.cta, parcel, flags);
        }
        // The boolean is stored as 1 or 0.
        parcel.writeInt(data.authenticated ? 1 : 0);
        parcel.writeString(data.bgColor);
        parcel.writeString(data.imageUrl);
        parcel.writeString(data.name);
        parcel.writeString(data.source);
        parcel.writeString(data.type);
        parcel.writeInt(data.alignment);
        parcel.writeInt(data.signupType);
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
    public OfferBannerData.Data getParcel() {
        // Returns the wrapped Data, which may be null.
        return data$$0;
    }

    public static final class OfferBannerDataDataParcelCreator implements Parcelable.Creator<OfferBannerData$Data$$Parcelable> {

        public OfferBannerData$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new OfferBannerData$Data$$Parcelable(parcel);
        }

        public OfferBannerData$Data$$Parcelable[] newArray(int size) {
            return new OfferBannerData$Data$$Parcelable[size];
        }
    }

}
