/*
 * Turns an OfferBannerData into a Parcel and back: a presence marker for the whole object, then a
 * marker and body for its optional Data, then the type string. Data in turn nests an optional Cta.
 * Paired private read and write methods, one pair per type, keep matching orders, which is the
 * only thing tying each value to its field. Booleans travel as ints, 1 for true and 0 for false,
 * and CREATOR lets Android rebuild the wrapper.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OfferBannerData$$Parcelable implements Parcelable, ParcelWrapper<OfferBannerData> {

    /**
     * The wrapped value; null is written as a single -1.
     */
    private OfferBannerData offerBannerData$$0;

    public static final OfferBannerDataParcelCreator CREATOR
            = new OfferBannerDataParcelCreator();

    public OfferBannerData$$Parcelable(Parcel parcel) {
        // -1 means null; any other value means the object's fields follow.
        offerBannerData$$0 = parcel.readInt() == -1 ?
                null : readcom_valvaro_cabs_data_OfferBannerData(parcel);
    }

    public OfferBannerData$$Parcelable(OfferBannerData offerBannerData) {
        this.offerBannerData$$0 = offerBannerData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (offerBannerData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_OfferBannerData(offerBannerData$$0, parcel, flags);
        }
    }

    private OfferBannerData readcom_valvaro_cabs_data_OfferBannerData(Parcel parcel) {
        OfferBannerData offerBannerData = new OfferBannerData();
        // type comes after data because the writer puts it there; OfferBannerData does not declare
        // it, so it is the field inherited through CabBase.
        offerBannerData.data = parcel.readInt() == -1 ? null : readcom_valvaro_cabs_data_OfferBannerData$Data(parcel);
        offerBannerData.type = parcel.readString();
        return offerBannerData;
    }

    private OfferBannerData.Data readcom_valvaro_cabs_data_OfferBannerData$Data(Parcel parcel) {
        OfferBannerData.Data data = new OfferBannerData.Data();
        data.serviceType = parcel.readString();
        // Only 1 reads as true, matching the 1 or 0 the writer stores.
        data.inappBooking = parcel.readInt() == 1;
        // Cta sits between the two booleans, so its marker and body must be taken here before
        // authenticated.
        data.cta = parcel.readInt() == -1 ? null : readcom_valvaro_cabs_data_OfferBannerData$Cta(parcel);
        data.authenticated = parcel.readInt() == 1;
        data.bgColor = parcel.readString();
        data.imageUrl = parcel.readString();
        data.name = parcel.readString();
        data.source = parcel.readString();
        data.type = parcel.readString();
        // alignment and signupType are plain ints and come last, in writer order.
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

    private void writecom_valvaro_cabs_data_OfferBannerData(OfferBannerData offerBannerData, Parcel parcel, int flags) {
        if (offerBannerData.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_OfferBannerData$Data(offerBannerData.data, parcel, flags);
        }
        // Written after data so the reader finds it in the same place.
        parcel.writeString(offerBannerData.type);
    }

    private void writecom_valvaro_cabs_data_OfferBannerData$Data(OfferBannerData.Data data, Parcel parcel, int flags) {
        parcel.writeString(data.serviceType);
        // The boolean is stored as int 1 or 0.
        parcel.writeInt(data.inappBooking ? 1 : 0);
        if (data.cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_OfferBannerData$Cta(data.cta, parcel, flags);
        }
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
    public OfferBannerData getParcel() {
        // Returns the wrapped object, which may be null.
        return offerBannerData$$0;
    }

    public static final class OfferBannerDataParcelCreator implements Parcelable.Creator<OfferBannerData$$Parcelable> {

        public OfferBannerData$$Parcelable createFromParcel(Parcel parcel) {
            return new OfferBannerData$$Parcelable(parcel);
        }

        public OfferBannerData$$Parcelable[] newArray(int size) {
            return new OfferBannerData$$Parcelable[size];
        }
    }

}
