/*
 * Parcels a single FlightSearchBoxModel.CalendarData with the same layout that
 * FlightSearchBoxModel$$Parcelable uses for nested calendar data. The layout is a presence flag
 * (-1 for null, 1 otherwise), then the Date through Java serialization, then dateTextForUser and
 * dayText. CREATOR calls the Parcel constructor, which reads the flag and the fields in write
 * order, and getParcel hands the result back.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightSearchBoxModel$CalendarData$$Parcelable
        implements Parcelable, ParcelWrapper<FlightSearchBoxModel.CalendarData> {

    /**
     * Android finds this field by the name CREATOR when it unparcels the wrapper.
     */
    public static final FlightSearchBoxModel$CalendarData$$Parcelable.CalendarDataParcelCreator CREATOR
        = new FlightSearchBoxModel$CalendarData$$Parcelable.CalendarDataParcelCreator();
    private FlightSearchBoxModel.CalendarData calendarData;

    /**
     * Reads the flag first, so the parcel must start with what writeToParcel wrote.
     */
    public FlightSearchBoxModel$CalendarData$$Parcelable(android.os.Parcel parcel) {
        FlightSearchBoxModel.CalendarData data;
        if (parcel.readInt() == -1) {
            data = null;
        } else {
            data = readcom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(parcel);
        }
        calendarData = data;
    }

    /**
     * Stores the given object, which may be null, for a later writeToParcel.
     */
    public FlightSearchBoxModel$CalendarData$$Parcelable(
        FlightSearchBoxModel.CalendarData data) {
        calendarData = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (calendarData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(calendarData,
                parcel, flags);
        }
    }

    /**
     * The reads must stay in the same order as the writes in the helper below.
     */
    private FlightSearchBoxModel.CalendarData readcom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(
        android.os.Parcel parcel) {
        FlightSearchBoxModel.CalendarData data = new FlightSearchBoxModel.CalendarData();
        data.date = (java.util.Date) parcel.readSerializable();
        data.dateTextForUser = parcel.readString();
        data.dayText = parcel.readString();
        return data;
    }

    /**
     * A null date is allowed, because writeSerializable stores null as such.
     */
    private void writecom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(
        FlightSearchBoxModel.CalendarData data,
        android.os.Parcel parcel, int flags) {
        parcel.writeSerializable(data.date);
        parcel.writeString(data.dateTextForUser);
        parcel.writeString(data.dayText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightSearchBoxModel.CalendarData getParcel() {
        return calendarData;
    }

    public static final class CalendarDataParcelCreator
            implements Parcelable.Creator<FlightSearchBoxModel$CalendarData$$Parcelable> {

        public FlightSearchBoxModel$CalendarData$$Parcelable createFromParcel(
            android.os.Parcel parcel) {
            return new FlightSearchBoxModel$CalendarData$$Parcelable(parcel);
        }

        @Override
        public FlightSearchBoxModel$CalendarData$$Parcelable[] newArray(int size) {
            return new FlightSearchBoxModel$CalendarData$$Parcelable[size];
        }
    }


}
