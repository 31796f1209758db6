/*
 * Wraps a BusCancellationDetailsResponseModel.FareDetails so it can travel inside an Android
 * Parcel under Parceler's ParcelWrapper interface. writeToParcel writes a presence marker, then
 * the name and value fields. CREATOR rebuilds the wrapper through the Parcel constructor, which
 * reads the same marker and fields back in the same order. getParcel hands out the unwrapped
 * object.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$FareDetails$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.FareDetails> {

    private BusCancellationDetailsResponseModel.FareDetails fareDetails$$0;

    public static final Parcelable.Creator<BusCancellationDetailsResponseModel$FareDetails$$Parcelable> CREATOR = new Parcelable.Creator<BusCancellationDetailsResponseModel$FareDetails$$Parcelable>() {
        @Override
        public BusCancellationDetailsResponseModel$FareDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCancellationDetailsResponseModel$FareDetails$$Parcelable(parcel);
        }

        @Override
        public BusCancellationDetailsResponseModel$FareDetails$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$FareDetails$$Parcelable[size];
        }
    };


    public BusCancellationDetailsResponseModel$FareDetails$$Parcelable(Parcel parcel) {
        // A marker of -1 means the wrapped object was null; any other int counts as present, so
        // the name string and the value double must follow.
        fareDetails$$0 = parcel.readInt() == -1 ? null : readFareDetails(parcel);
    }

    public BusCancellationDetailsResponseModel$FareDetails$$Parcelable(BusCancellationDetailsResponseModel.FareDetails fareDetails$$0) {
        this.fareDetails$$0 = fareDetails$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // For example, a null fareDetails writes only -1, while name "Base" with value 450.0
        // writes 1, then the string, then the double.
        if (fareDetails$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFareDetails(fareDetails$$0, parcel, flags);
        }
    }

    private BusCancellationDetailsResponseModel.FareDetails readFareDetails(Parcel parcel) {
        BusCancellationDetailsResponseModel.FareDetails fareDetails = new BusCancellationDetailsResponseModel.FareDetails();
        // Reads must match writeFareDetails: the string first, then the double.
        fareDetails.name = parcel.readString();
        fareDetails.value = parcel.readDouble();
        return fareDetails;
    }

    private void writeFareDetails(BusCancellationDetailsResponseModel.FareDetails fareDetails, Parcel parcel, int flags) {
        parcel.writeString(fareDetails.name);
        parcel.writeDouble(fareDetails.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.FareDetails getParcel() {
        return fareDetails$$0;
    }
}
