package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

/** Parcelable wrapper for FlightError; every reader mirrors the writer's order. */
public class FlightError$$Parcelable implements Parcelable, ParcelWrapper<FlightError> {

    private FlightError flightError;

    public FlightError$$Parcelable(Parcel parcel) {
        flightError = parcel.readInt() == -1 ? null : readFlightError(parcel);
    }

    public FlightError$$Parcelable(FlightError flightError) {
        this.flightError = flightError;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightError == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightError(flightError, parcel);
        }
    }

    private static FlightError readFlightError(Parcel parcel) {
        FlightError error = new FlightError();
        error.data = parcel.readInt() == -1 ? null : readFlightErrorData(parcel);
        error.errorCode = parcel.readString();
        error.type = parcel.readInt() == -1 ? null : parcel.readInt();
        error.isDismissable = parcel.readInt() == 1;
        return error;
    }

    private static void writeFlightError(FlightError error, Parcel parcel) {
        if (error.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightErrorData(error.data, parcel);
        }
        parcel.writeString(error.errorCode);
        if (error.type == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(error.type);
        }
        parcel.writeInt(error.isDismissable ? 1 : 0);
    }

    private static FlightErrorData readFlightErrorData(Parcel parcel) {
        FlightErrorData data = new FlightErrorData();
        int size = parcel.readInt();
        if (size >= 0) {
            List<FlightErrorCTA> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                FlightErrorCTA cta = null;
                if (parcel.readInt() != -1) {
                    cta = new FlightErrorCTA();
                    cta.actionType = parcel.readInt();
                    cta.deeplink = parcel.readString();
                    cta.label = parcel.readString();
                }
                list.add(cta);
            }
            data.ctaList = list;
        }
        data.title = parcel.readString();
        data.message = parcel.readString();
        return data;
    }

    private static void writeFlightErrorData(FlightErrorData data, Parcel parcel) {
        if (data.ctaList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.ctaList.size());
            for (FlightErrorCTA cta : data.ctaList) {
                if (cta == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(cta.actionType);
                    parcel.writeString(cta.deeplink);
                    parcel.writeString(cta.label);
                }
            }
        }
        parcel.writeString(data.title);
        parcel.writeString(data.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightError getParcel() {
        return flightError;
    }

    public static final Creator<FlightError$$Parcelable> CREATOR = new Creator<FlightError$$Parcelable>() {
        @Override
        public FlightError$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightError$$Parcelable(parcel);
        }

        @Override
        public FlightError$$Parcelable[] newArray(int size) {
            return new FlightError$$Parcelable[size];
        }
    };
}
