/*
 * Carries a TripMetaData through an Android Parcel. writeToParcel writes a -1/1 presence flag and
 * then the trip fields. The Parcel constructor, called through CREATOR, reads the flag and
 * rebuilds the object with readTripMetaData, and getParcel returns the held object, or null after
 * a null round trip.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2OrderReviewResponseModel$TripMetaData$$Parcelable
        implements Parcelable, ParcelWrapper<OutstationV2OrderReviewResponseModel.TripMetaData>
{
    public static final ParcelCreator CREATOR =
            new ParcelCreator();

    private OutstationV2OrderReviewResponseModel.TripMetaData tripMetaData;

    public static final class ParcelCreator implements Creator<OutstationV2OrderReviewResponseModel$TripMetaData$$Parcelable> {
        public OutstationV2OrderReviewResponseModel$TripMetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2OrderReviewResponseModel$TripMetaData$$Parcelable(parcel);
        }

        public OutstationV2OrderReviewResponseModel$TripMetaData$$Parcelable[] newArray(int size) {
            return new OutstationV2OrderReviewResponseModel$TripMetaData$$Parcelable[size];
        }
    }

    public OutstationV2OrderReviewResponseModel$TripMetaData$$Parcelable(Parcel parcel) {
        // Only an exact -1 yields null; otherwise the writer emitted 1 followed by the five
        // fields.
        this.tripMetaData = parcel.readInt() == -1 ? null : readTripMetaData(parcel);
    }

    public OutstationV2OrderReviewResponseModel$TripMetaData$$Parcelable(OutstationV2OrderReviewResponseModel.TripMetaData data) {
        this.tripMetaData = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.tripMetaData == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeTripMetaData(this.tripMetaData, parcel, flags);
    }

    /**
     * The stream holds string, long, string, long, string in that order, so for a trip with a
     * pickupTime of 100 the second value read must be that long. Reordering either side corrupts
     * every value after the change.
     */
    private OutstationV2OrderReviewResponseModel.TripMetaData readTripMetaData(Parcel parcel) {
        OutstationV2OrderReviewResponseModel.TripMetaData data = new OutstationV2OrderReviewResponseModel.TripMetaData();
        data.destinationCity = parcel.readString();
        data.pickupTime = parcel.readLong();
        data.partnerLogo = parcel.readString();
        data.dropTime = parcel.readLong();
        data.sourceCity = parcel.readString();
        return data;
    }

    /**
     * Nothing here checks for a null argument; writeToParcel calls this only after its own null
     * check.
     */
    private void writeTripMetaData(OutstationV2OrderReviewResponseModel.TripMetaData data, Parcel parcel, int flags) {
        parcel.writeString(data.destinationCity);
        parcel.writeLong(data.pickupTime);
        parcel.writeString(data.partnerLogo);
        parcel.writeLong(data.dropTime);
        parcel.writeString(data.sourceCity);
    }

    public int describeContents() {
        return 0;
    }

    public OutstationV2OrderReviewResponseModel.TripMetaData getParcel() {
        return this.tripMetaData;
    }
}
