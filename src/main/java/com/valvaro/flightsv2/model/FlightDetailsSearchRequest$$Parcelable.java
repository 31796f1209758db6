package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/** Parcelable wrapper for FlightDetailsSearchRequest; reads in the order it writes. */
public class FlightDetailsSearchRequest$$Parcelable
    implements Parcelable, ParcelWrapper<FlightDetailsSearchRequest> {

    private FlightDetailsSearchRequest request;

    public FlightDetailsSearchRequest$$Parcelable(Parcel parcel) {
        if (parcel.readInt() != -1) {
            request = new FlightDetailsSearchRequest();
            request.onwardSegmentId = parcel.readString();
            request.onwardPrice = parcel.readString();
            request.returnSegmentId = parcel.readString();
            request.returnPrice = parcel.readString();
            request.companyId = parcel.readString();
        }
    }

    public FlightDetailsSearchRequest$$Parcelable(FlightDetailsSearchRequest request) {
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (request == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(request.onwardSegmentId);
        parcel.writeString(request.onwardPrice);
        parcel.writeString(request.returnSegmentId);
        parcel.writeString(request.returnPrice);
        parcel.writeString(request.companyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightDetailsSearchRequest getParcel() {
        return request;
    }

    public static final Creator<FlightDetailsSearchRequest$$Parcelable> CREATOR = new Creator<FlightDetailsSearchRequest$$Parcelable>() {
        @Override
        public FlightDetailsSearchRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightDetailsSearchRequest$$Parcelable(parcel);
        }

        @Override
        public FlightDetailsSearchRequest$$Parcelable[] newArray(int size) {
            return new FlightDetailsSearchRequest$$Parcelable[size];
        }
    };
}
