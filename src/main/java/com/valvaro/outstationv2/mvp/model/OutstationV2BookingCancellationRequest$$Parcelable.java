/*
 * Carries an OutstationV2BookingCancellationRequest through an Android Parcel. writeToParcel
 * writes a presence marker and then the request's three strings. The Parcel constructor, reached
 * through CREATOR on the receiving side, reads the marker and the strings back in the same order
 * into a new request object. The other constructor stores the given instance as is, and getParcel
 * returns whatever is held, so a null request survives the round trip as null.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2BookingCancellationRequest$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2BookingCancellationRequest> {

    private OutstationV2BookingCancellationRequest wrapped;

    /**
     * Android finds this static CREATOR by name when it rebuilds the wrapper; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<OutstationV2BookingCancellationRequest$$Parcelable> CREATOR = new Creator<OutstationV2BookingCancellationRequest$$Parcelable>() {

        @Override
        public OutstationV2BookingCancellationRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new OutstationV2BookingCancellationRequest$$Parcelable(parcel$$1);
        }

        @Override
        public OutstationV2BookingCancellationRequest$$Parcelable[] newArray(int size) {
            return new OutstationV2BookingCancellationRequest$$Parcelable[size];
        }

    };

    public OutstationV2BookingCancellationRequest$$Parcelable(Parcel parcel$$2) {
        // -1 means null was wrapped; any other value, normally 1, means the three strings follow.
        this.wrapped = parcel$$2.readInt() == -1 ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2BookingCancellationRequest(parcel$$2);
    }

    public OutstationV2BookingCancellationRequest$$Parcelable(OutstationV2BookingCancellationRequest wrapped$$3) {
        this.wrapped = wrapped$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (wrapped == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2BookingCancellationRequest(wrapped, parcel$$4, flags);
        }
    }

    /**
     * Reads positionally, so reasonId, transactionId, remarks must keep the same order as the
     * write method; swapping two lines would put one string into the other field without any
     * error.
     */
    private OutstationV2BookingCancellationRequest readcom_valvaro_outstationv2_mvp_model_OutstationV2BookingCancellationRequest(Parcel parcel$$9) {
        OutstationV2BookingCancellationRequest outstationV2BookingCancellationRequest$$1;
        outstationV2BookingCancellationRequest$$1 = new OutstationV2BookingCancellationRequest();
        outstationV2BookingCancellationRequest$$1.reasonId = parcel$$9.readString();
        outstationV2BookingCancellationRequest$$1.transactionId = parcel$$9.readString();
        outstationV2BookingCancellationRequest$$1.remarks = parcel$$9.readString();
        return outstationV2BookingCancellationRequest$$1;
    }

    /**
     * writeString accepts null fields, and they read back as null on the other side.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2BookingCancellationRequest(OutstationV2BookingCancellationRequest outstationV2BookingCancellationRequest$$2, Parcel parcel$$5, int flags$$1) {
        parcel$$5.writeString(outstationV2BookingCancellationRequest$$2.reasonId);
        parcel$$5.writeString(outstationV2BookingCancellationRequest$$2.transactionId);
        parcel$$5.writeString(outstationV2BookingCancellationRequest$$2.remarks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OutstationV2BookingCancellationRequest getParcel() {
        return wrapped;
    }

}
