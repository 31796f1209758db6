/*
 * Lets a BusCancellationDetailsResponseModel.SourceDestDetails be put into and taken from an
 * Android Parcel under Parceler's ParcelWrapper interface. Writing stores a presence int, then
 * date as a long, destination and source as strings, and numberOfTravellers as an int. The Parcel
 * constructor, which CREATOR calls, reads the same sequence back, and getParcel returns the
 * result.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.SourceDestDetails> {

    private BusCancellationDetailsResponseModel.SourceDestDetails sourceDestDetails$$0;

    public static final Parcelable.Creator<BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable> CREATOR = new Parcelable.Creator<BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable>() {
        @Override
        public BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable(parcel);
        }

        @Override
        public BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable[size];
        }
    };


    public BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable(Parcel parcel) {
        // -1 stands for a null object, and in that case nothing else is read for it.
        sourceDestDetails$$0 = parcel.readInt() == -1 ? null : readSourceDestDetails(parcel);
    }

    public BusCancellationDetailsResponseModel$SourceDestDetails$$Parcelable(BusCancellationDetailsResponseModel.SourceDestDetails sourceDestDetails$$0) {
        this.sourceDestDetails$$0 = sourceDestDetails$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (sourceDestDetails$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSourceDestDetails(sourceDestDetails$$0, parcel, flags);
        }
    }

    private BusCancellationDetailsResponseModel.SourceDestDetails readSourceDestDetails(Parcel parcel) {
        BusCancellationDetailsResponseModel.SourceDestDetails sourceDestDetails = new BusCancellationDetailsResponseModel.SourceDestDetails();
        // date is read as a long, so it must stay written with writeLong; a long write paired with
        // an int read would desynchronize every following field.
        sourceDestDetails.date = parcel.readLong();
        // destination comes before source in both directions; swapping only one side would
        // silently exchange the two place names.
        sourceDestDetails.destination = parcel.readString();
        sourceDestDetails.source = parcel.readString();
        // numberOfTravellers is a plain int, so a value of 0 round-trips unchanged and is not
        // treated as absent.
        sourceDestDetails.numberOfTravellers = parcel.readInt();
        return sourceDestDetails;
    }

    private void writeSourceDestDetails(BusCancellationDetailsResponseModel.SourceDestDetails sourceDestDetails, Parcel parcel, int flags) {
        parcel.writeLong(sourceDestDetails.date);
        parcel.writeString(sourceDestDetails.destination);
        parcel.writeString(sourceDestDetails.source);
        parcel.writeInt(sourceDestDetails.numberOfTravellers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.SourceDestDetails getParcel() {
        return sourceDestDetails$$0;
    }
}
