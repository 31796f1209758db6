/*
 * Converts a FlightsCancelRequestModel to and from an Android Parcel: the two optional
 * cancellation mode ids, the return and onward passenger id lists, and the transaction id. Every
 * nullable Integer is written as a marker, either -1 for null or 1 followed by the value, and each
 * list as its size or -1, followed by its elements. The reader must consume these in the writer's
 * order: onward mode, return mode, return ids, onward ids, transaction id.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsCancelRequestModel$$Parcelable implements Parcelable, ParcelWrapper<FlightsCancelRequestModel> {

    private FlightsCancelRequestModel flightsCancelRequestModel$$0;

    /**
     * A leading -1 yields a null model, and nothing else is read.
     */
    public FlightsCancelRequestModel$$Parcelable(Parcel parcel) {
        flightsCancelRequestModel$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_flightsv2_model_FlightsCancelRequestModel(parcel);
    }

    public FlightsCancelRequestModel$$Parcelable(FlightsCancelRequestModel model) {
        flightsCancelRequestModel$$0 = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightsCancelRequestModel$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightsCancelRequestModel(flightsCancelRequestModel$$0, parcel, flags);
        }
    }

    /**
     * Reads in the writer's order; the return ids come before the onward ids here, unlike the
     * field declaration order.
     */
    private FlightsCancelRequestModel readcom_valvaro_flightsv2_model_FlightsCancelRequestModel(Parcel parcel) {
        FlightsCancelRequestModel model = new FlightsCancelRequestModel();
        java.util.List<Integer> returnPassengerIds;
        java.util.List<Integer> onwardPassengerIds;
        // The first readInt is the presence marker, and the second, read only when the marker is
        // non-negative, is the value itself. For example the sequence 1, 7 gives 7, while -1 gives
        // null and leaves the next int for the following field.
        model.onwardCancelModeId = parcel.readInt() < 0 ? null : parcel.readInt();
        model.returnCancelModeId = parcel.readInt() < 0 ? null : parcel.readInt();
        // A negative count restores a null list, and a count of 0 restores an empty one.
        int returnCount = parcel.readInt();
        if (returnCount < 0) {
            returnPassengerIds = null;
        } else {
            returnPassengerIds = new java.util.ArrayList<Integer>();
            for (int i = 0; i < returnCount; i++) {
                Integer passengerId;
                passengerId = parcel.readInt() < 0 ? null : parcel.readInt();
                returnPassengerIds.add(passengerId);
            }
        }
        model.returnPassengersIds = returnPassengerIds;
        int onwardCount = parcel.readInt();
        if (onwardCount < 0) {
            onwardPassengerIds = null;
        } else {
            onwardPassengerIds = new java.util.ArrayList<Integer>();
            for (int i = 0; i < onwardCount; i++) {
                Integer passengerId;
                passengerId = parcel.readInt() < 0 ? null : parcel.readInt();
                onwardPassengerIds.add(passengerId);
            }
        }
        model.onwardPassengerIds = onwardPassengerIds;
        model.transactionId = parcel.readString();
        return model;
    }

    /**
     * Writes a marker and then the value for each Integer, so null and any int, including -1
     * itself, stay distinguishable.
     */
    private void writecom_valvaro_flightsv2_model_FlightsCancelRequestModel(FlightsCancelRequestModel model, Parcel parcel, int flags) {
        if (model.onwardCancelModeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.onwardCancelModeId);
        }
        if (model.returnCancelModeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(model.returnCancelModeId);
        }
        if (model.returnPassengersIds == null) {
            parcel.writeInt(-1);
        } else {
            // The size precedes the elements; each element then takes one int if null or two if
            // present.
            parcel.writeInt(model.returnPassengersIds.size());
            for (Integer integer : model.returnPassengersIds) {
                if (integer == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(integer);
                }
            }
        }
        if (model.onwardPassengerIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.onwardPassengerIds.size());
            for (Integer integer : model.onwardPassengerIds) {
                if (integer == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(integer);
                }
            }
        }
        // The transaction id is written last, so it is read only after both lists are fully
        // consumed.
        parcel.writeString(model.transactionId);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightsCancelRequestModel getParcel() {
        return flightsCancelRequestModel$$0;
    }

    /**
     * Lets the platform rebuild the wrapper; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<FlightsCancelRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<FlightsCancelRequestModel$$Parcelable>() {
        @Override
        public FlightsCancelRequestModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightsCancelRequestModel$$Parcelable(parcel);
        }

        @Override
        public FlightsCancelRequestModel$$Parcelable[] newArray(int size) {
            return new FlightsCancelRequestModel$$Parcelable[size];
        }
    };
}
