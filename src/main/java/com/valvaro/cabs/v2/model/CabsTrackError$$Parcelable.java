/*
 * Wraps a CabsTrackError so it can pass through an Android Parcel. writeToParcel writes a presence
 * marker and then the seven fields. The Parcel constructor, reached through CREATOR, reads the
 * marker and the fields back in the same order. getParcel hands the wrapped object back to code
 * that works through the ParcelWrapper interface.
 */
package com.valvaro.cabs.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsTrackError$$Parcelable implements Parcelable, ParcelWrapper<CabsTrackError> {

    private CabsTrackError trackError;

    public CabsTrackError$$Parcelable(CabsTrackError trackError) {
        this.trackError = trackError;
    }

    public static final CabsTrackErrorCreator CREATOR = new CabsTrackErrorCreator();

    public static final class CabsTrackErrorCreator implements Creator<CabsTrackError$$Parcelable> {
        @Override
        public CabsTrackError$$Parcelable createFromParcel(Parcel parcel) {
            return new CabsTrackError$$Parcelable(parcel);
        }

        @Override
        public CabsTrackError$$Parcelable[] newArray(int size) {
            return new CabsTrackError$$Parcelable[size];
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null error, so the reading constructor returns null without reading any
        // fields; 1 means the seven fields follow.
        if (trackError == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabsTrackError(trackError, parcel, flags);
        }
    }

    /**
     * Reads the fields in exactly the order and types that writeCabsTrackError writes them;
     * reordering either method alone would shift every later field into the wrong slot.
     */
    private CabsTrackError readCabsTrackError(Parcel parcel) {
        CabsTrackError trackError = new CabsTrackError();
        trackError.code = parcel.readString();
        trackError.orderId = parcel.readLong();
        trackError.toastMessage = parcel.readString();
        trackError.errorActionType = parcel.readInt();
        trackError.cabStatus = parcel.readString();
        trackError.message = parcel.readString();
        trackError.status = parcel.readInt();
        return trackError;
    }

    private void writeCabsTrackError(CabsTrackError trackError, Parcel parcel, int flags) {
        parcel.writeString(trackError.code);
        parcel.writeLong(trackError.orderId);
        parcel.writeString(trackError.toastMessage);
        parcel.writeInt(trackError.errorActionType);
        parcel.writeString(trackError.cabStatus);
        parcel.writeString(trackError.message);
        parcel.writeInt(trackError.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CabsTrackError$$Parcelable(Parcel parcel) {
        // A marker other than -1 makes the constructor read all seven fields, so the marker and
        // the fields must come from the same writeToParcel call.
        this.trackError = parcel.readInt() == -1 ? null : readCabsTrackError(parcel);
    }

    @Override
    public CabsTrackError getParcel() {
        return trackError;
    }
}
