/*
 * Carries an OutstationV2BookingCancellationResponse through an Android Parcel. writeToParcel
 * writes a presence marker, then deeplink, message and the status flag. The Parcel constructor,
 * reached through CREATOR, reads them back in that order into a new response object. getParcel
 * returns the held instance, and a null response is sent as the marker alone.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2BookingCancellationResponse$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2BookingCancellationResponse> {

    /**
     * The response being carried; null is allowed and comes back as null.
     */
    private OutstationV2BookingCancellationResponse wrapped;

    /**
     * Android finds this static CREATOR by name to rebuild the wrapper; newArray only allocates an
     * empty array.
     */
    public static final Creator<OutstationV2BookingCancellationResponse$$Parcelable> CREATOR = new Creator<OutstationV2BookingCancellationResponse$$Parcelable>() {

        @Override
        public OutstationV2BookingCancellationResponse$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new OutstationV2BookingCancellationResponse$$Parcelable(parcel$$1);
        }

        @Override
        public OutstationV2BookingCancellationResponse$$Parcelable[] newArray(int size) {
            return new OutstationV2BookingCancellationResponse$$Parcelable[size];
        }

    };

    public OutstationV2BookingCancellationResponse$$Parcelable(Parcel parcel$$2) {
        // -1 marks a wrapped null; any other value means the three fields follow.
        this.wrapped = parcel$$2.readInt() == -1 ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2BookingCancellationResponse(parcel$$2);
    }

    public OutstationV2BookingCancellationResponse$$Parcelable(OutstationV2BookingCancellationResponse wrapped$$3) {
        this.wrapped = wrapped$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (wrapped == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2BookingCancellationResponse(wrapped, parcel$$4, flags);
        }
    }

    private OutstationV2BookingCancellationResponse readcom_valvaro_outstationv2_mvp_model_OutstationV2BookingCancellationResponse(Parcel parcel$$9) {
        OutstationV2BookingCancellationResponse outstationV2BookingCancellationResponse$$1;
        outstationV2BookingCancellationResponse$$1 = new OutstationV2BookingCancellationResponse();
        outstationV2BookingCancellationResponse$$1.deeplink = parcel$$9.readString();
        outstationV2BookingCancellationResponse$$1.message = parcel$$9.readString();
        // The boolean travels as an int: only exactly 1 reads back as true, matching the 1/0 the
        // write method stores.
        outstationV2BookingCancellationResponse$$1.status = parcel$$9.readInt() == 1;
        return outstationV2BookingCancellationResponse$$1;
    }

    /**
     * Order must match the read method (deeplink, message, status); a mismatch would misplace
     * every later field.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2BookingCancellationResponse(OutstationV2BookingCancellationResponse outstationV2BookingCancellationResponse$$2, Parcel parcel$$5, int flags$$1) {
        parcel$$5.writeString(outstationV2BookingCancellationResponse$$2.deeplink);
        parcel$$5.writeString(outstationV2BookingCancellationResponse$$2.message);
        parcel$$5.writeInt(outstationV2BookingCancellationResponse$$2.status ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OutstationV2BookingCancellationResponse getParcel() {
        return wrapped;
    }

}
