/*
 * Wraps a CarMetaData so it can travel in an Android Parcel. writeToParcel writes a presence flag
 * and then the four string fields. The Parcel constructor, reached through CREATOR, reads them
 * back in the same order, and getParcel returns the held object (or null) through Parceler's
 * ParcelWrapper interface.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2OrderReviewResponseModel$CarMetaData$$Parcelable
        implements Parcelable, ParcelWrapper<OutstationV2OrderReviewResponseModel.CarMetaData>
{
    /**
     * Android looks up this static field by name to rebuild instances; it only forwards to the
     * Parcel constructor.
     */
    public static final ParcelCreator CREATOR =
            new ParcelCreator();

    private OutstationV2OrderReviewResponseModel.CarMetaData carMetaData;

    public static final class ParcelCreator implements Creator<OutstationV2OrderReviewResponseModel$CarMetaData$$Parcelable> {
        public OutstationV2OrderReviewResponseModel$CarMetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2OrderReviewResponseModel$CarMetaData$$Parcelable(parcel);
        }

        public OutstationV2OrderReviewResponseModel$CarMetaData$$Parcelable[] newArray(int size) {
            return new OutstationV2OrderReviewResponseModel$CarMetaData$$Parcelable[size];
        }
    }

    public OutstationV2OrderReviewResponseModel$CarMetaData$$Parcelable(Parcel parcel) {
        // A leading -1 means the wrapped object was null. Any other int counts as present, which
        // matches writeToParcel writing exactly -1 or 1.
        this.carMetaData = parcel.readInt() == -1 ? null : readCarMetaData(parcel);
    }

    public OutstationV2OrderReviewResponseModel$CarMetaData$$Parcelable(OutstationV2OrderReviewResponseModel.CarMetaData data) {
        this.carMetaData = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.carMetaData == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeCarMetaData(this.carMetaData, parcel, flags);
    }

    /**
     * The field order here must stay identical to writeCarMetaData. All four fields are strings,
     * so swapping two reads would not fail but would silently put, say, the image string into
     * carType.
     */
    private OutstationV2OrderReviewResponseModel.CarMetaData readCarMetaData(Parcel parcel) {
        OutstationV2OrderReviewResponseModel.CarMetaData data = new OutstationV2OrderReviewResponseModel.CarMetaData();
        data.carType = parcel.readString();
        data.carImage = parcel.readString();
        data.carTitle = parcel.readString();
        data.seatingCapacity = parcel.readString();
        return data;
    }

    private void writeCarMetaData(OutstationV2OrderReviewResponseModel.CarMetaData data, Parcel parcel, int flags) {
        parcel.writeString(data.carType);
        parcel.writeString(data.carImage);
        parcel.writeString(data.carTitle);
        parcel.writeString(data.seatingCapacity);
    }

    public int describeContents() {
        return 0;
    }

    public OutstationV2OrderReviewResponseModel.CarMetaData getParcel() {
        return this.carMetaData;
    }
}
