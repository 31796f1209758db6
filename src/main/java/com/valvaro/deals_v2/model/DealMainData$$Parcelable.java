/*
 * Lets Android pass a DealMainData through a Parcel by wrapping it. writeToParcel writes a
 * presence flag and then the fields. The Parcel constructor, reached through CREATOR, reads them
 * back in the same order. The untyped data field goes through ParcelerObjectConverter first,
 * followed by separatorType, source, type and url. If the read order and the write order differ,
 * every later field is decoded from the wrong bytes. getParcel returns the wrapped instance to
 * Parceler callers.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.deals_v2.search.ParcelerObjectConverter;

import org.parceler.ParcelWrapper;

public class DealMainData$$Parcelable implements Parcelable, ParcelWrapper<DealMainData> {
    /**
     * Android looks up this static field by name when it rebuilds a wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private com.valvaro.deals_v2.model.DealMainData dealMainData;

    public DealMainData$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null instance
        dealMainData = parcel.readInt() == -1 ? null : readdealMainData(parcel);
    }

    public DealMainData$$Parcelable(DealMainData dealMainData) {
        this.dealMainData = dealMainData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (dealMainData == null) {
            // The flag is -1 for null and 1 otherwise, and the reader tests only for -1.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writedealMainData(dealMainData, parcel, i);
        }
    }

    private DealMainData readdealMainData(Parcel parcel) {
        DealMainData dealMainData = new DealMainData<>();
        {
            Object object;
            // The payload is read before the primitive fields because writedealMainData writes it
            // first, and a new converter is made for each read.
            object = new ParcelerObjectConverter().fromParcel(parcel);
            dealMainData.data = (Object) object;
        }

        dealMainData.separatorType = parcel.readInt();
        dealMainData.source = parcel.readString();
        dealMainData.type = parcel.readInt();
        dealMainData.url = parcel.readString();
        return dealMainData;
    }

    private void writedealMainData(com.valvaro.deals_v2.model.DealMainData dealMainData, android.os.Parcel parcel, int i) {
        {
            Object object = dealMainData.data;
            // The converter handles data's runtime type, so the bytes written here depend on what
            // object data holds.
            new ParcelerObjectConverter().toParcel(object, parcel);
        }
        parcel.writeInt(dealMainData.separatorType);
        parcel.writeString(dealMainData.source);
        parcel.writeInt(dealMainData.type);
        parcel.writeString(dealMainData.url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public DealMainData getParcel() {
        return dealMainData;
    }

    public static final class ParcelableCreator implements Parcelable.Creator<DealMainData$$Parcelable> {
        @Override
        public DealMainData$$Parcelable createFromParcel(Parcel parcel) {
            return new DealMainData$$Parcelable(parcel);
        }

        @Override
        public DealMainData$$Parcelable[] newArray(int i) {
            return new DealMainData$$Parcelable[i];
        }
    }
}
