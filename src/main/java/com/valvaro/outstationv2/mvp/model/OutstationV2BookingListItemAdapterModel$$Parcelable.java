/*
 * Carries an OutstationV2BookingListItemAdapterModel through an Android Parcel. writeToParcel
 * writes a presence marker and then six strings and two longs in one fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads the same sequence back into a fresh model. That
 * sequence does not follow the order the fields are declared in the model, but the read and write
 * methods must agree on it exactly. getParcel returns the held instance, which may be null.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2BookingListItemAdapterModel$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2BookingListItemAdapterModel> {

    /**
     * The item being carried; a null item is sent as a single -1 and nothing else.
     */
    private OutstationV2BookingListItemAdapterModel wrapped;

    /**
     * Android finds this static CREATOR by name to rebuild the wrapper; newArray only allocates an
     * empty array.
     */
    public static final Creator<OutstationV2BookingListItemAdapterModel$$Parcelable> CREATOR = new Creator<OutstationV2BookingListItemAdapterModel$$Parcelable>() {

        @Override
        public OutstationV2BookingListItemAdapterModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new OutstationV2BookingListItemAdapterModel$$Parcelable(parcel$$1);
        }

        @Override
        public OutstationV2BookingListItemAdapterModel$$Parcelable[] newArray(int size) {
            return new OutstationV2BookingListItemAdapterModel$$Parcelable[size];
        }

    };

    public OutstationV2BookingListItemAdapterModel$$Parcelable(Parcel parcel$$2) {
        // -1 means null; any other value means the field sequence follows.
        this.wrapped = parcel$$2.readInt() == -1 ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2BookingListItemAdapterModel(parcel$$2);
    }

    public OutstationV2BookingListItemAdapterModel$$Parcelable(OutstationV2BookingListItemAdapterModel wrapped$$3) {
        this.wrapped = wrapped$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (wrapped == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2BookingListItemAdapterModel(wrapped, parcel$$4, flags);
        }
    }

    /**
     * pickupTime comes first and returnTime seventh, both read as 8-byte longs. Reading either
     * with a string call, or moving them relative to the strings, would leave every later field
     * misaligned.
     */
    private OutstationV2BookingListItemAdapterModel readcom_valvaro_outstationv2_mvp_model_OutstationV2BookingListItemAdapterModel(Parcel parcel$$9) {
        OutstationV2BookingListItemAdapterModel outstationV2BookingListItemAdapterModel$$1;
        outstationV2BookingListItemAdapterModel$$1 = new OutstationV2BookingListItemAdapterModel();
        outstationV2BookingListItemAdapterModel$$1.pickupTime = parcel$$9.readLong();
        outstationV2BookingListItemAdapterModel$$1.carType = parcel$$9.readString();
        outstationV2BookingListItemAdapterModel$$1.pickupCity = parcel$$9.readString();
        outstationV2BookingListItemAdapterModel$$1.deepLink = parcel$$9.readString();
        outstationV2BookingListItemAdapterModel$$1.carIcon = parcel$$9.readString();
        outstationV2BookingListItemAdapterModel$$1.dropCity = parcel$$9.readString();
        outstationV2BookingListItemAdapterModel$$1.returnTime = parcel$$9.readLong();
        outstationV2BookingListItemAdapterModel$$1.capacity = parcel$$9.readString();
        return outstationV2BookingListItemAdapterModel$$1;
    }

    /**
     * Mirrors the read order: pickupTime, carType, pickupCity, deepLink, carIcon, dropCity,
     * returnTime, capacity. A new field must go in at the same position on both sides.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2BookingListItemAdapterModel(OutstationV2BookingListItemAdapterModel outstationV2BookingListItemAdapterModel$$2, Parcel parcel$$5, int flags$$1) {
        parcel$$5.writeLong(outstationV2BookingListItemAdapterModel$$2.pickupTime);
        parcel$$5.writeString(outstationV2BookingListItemAdapterModel$$2.carType);
        parcel$$5.writeString(outstationV2BookingListItemAdapterModel$$2.pickupCity);
        parcel$$5.writeString(outstationV2BookingListItemAdapterModel$$2.deepLink);
        parcel$$5.writeString(outstationV2BookingListItemAdapterModel$$2.carIcon);
        parcel$$5.writeString(outstationV2BookingListItemAdapterModel$$2.dropCity);
        parcel$$5.writeLong(outstationV2BookingListItemAdapterModel$$2.returnTime);
        parcel$$5.writeString(outstationV2BookingListItemAdapterModel$$2.capacity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OutstationV2BookingListItemAdapterModel getParcel() {
        return wrapped;
    }

}
