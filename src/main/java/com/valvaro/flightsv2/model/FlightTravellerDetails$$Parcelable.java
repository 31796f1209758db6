/*
 * Carries a FlightTravellerDetails, including its nested Fields, through an Android Parcel.
 * writeToParcel writes a 1/-1 null marker and then the details writer, which calls the Fields
 * writer for the nested object. The Parcel constructor, reached through CREATOR, reads the marker
 * and runs the matching readers in the same sequence. Each nullable Integer and the nested Fields
 * object is preceded by its own 1/-1 marker, strings rely on Parcel's own null handling, and
 * isSelected travels as 1 or 0.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightTravellerDetails$$Parcelable
    implements Parcelable, ParcelWrapper<FlightTravellerDetails>
{

    /**
     * The wrapped details; null is encoded as a single -1.
     */
    private FlightTravellerDetails flightTravellerDetails$$0;
    public static final FlightTravellerDetails$$Parcelable.TravellerDetailsCreator CREATOR = new FlightTravellerDetails$$Parcelable.TravellerDetailsCreator();

    /**
     * The parcel must be positioned at the marker written by writeToParcel.
     */
    public FlightTravellerDetails$$Parcelable(Parcel parcel) {
        flightTravellerDetails$$0 = ((parcel.readInt()) == -1)?null:readcom_valvaro_flightsv2_model_FlightTravellerDetails(parcel);
    }

    /**
     * Keeps the reference as given; its field values are read only when writeToParcel runs.
     */
    public FlightTravellerDetails$$Parcelable(FlightTravellerDetails flightTravellerDetails$$0) {
        this.flightTravellerDetails$$0 = flightTravellerDetails$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightTravellerDetails$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightTravellerDetails(flightTravellerDetails$$0, parcel, flags);
        }
    }

    private FlightTravellerDetails readcom_valvaro_flightsv2_model_FlightTravellerDetails(Parcel parcel) {
        FlightTravellerDetails flighttravellerdetails = new FlightTravellerDetails();
        // Each Integer is read as a marker and then a value. A negative marker yields null, and no
        // value int is read. Example: id 7 was written as 1, 7, while a null id was written as -1
        // alone.
        flighttravellerdetails.informationComplete = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        // Only an exact 1 becomes true; the writer emits 1 or 0.
        flighttravellerdetails.isSelected = parcel.readInt() == 1;
        flighttravellerdetails.id = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        flighttravellerdetails.oldId = ((parcel.readInt()<0)?null:Integer.valueOf(parcel.readInt()));
        // The nested Fields object has its own marker before its values.
        flighttravellerdetails.fields = ((parcel.readInt() == -1)?null:readcom_valvaro_flightsv2_model_FlightTravellerDetails$Fields(parcel));
        return flighttravellerdetails;
    }

    /**
     * Reads the Fields layout inline: four strings, then id, salutation, oldId, passportExpiryDate
     * and age. FlightTravellerDetails$Fields$$Parcelable has its own copy of this read/write pair,
     * so a change to Fields must be made in both wrappers.
     */
    private FlightTravellerDetails.Fields readcom_valvaro_flightsv2_model_FlightTravellerDetails$Fields(Parcel parcel) {
        FlightTravellerDetails.Fields fields = new FlightTravellerDetails.Fields();
        fields.passportNumber = parcel.readString();
        fields.firstName = parcel.readString();
        fields.lastName = parcel.readString();
        fields.dob = parcel.readString();
        fields.id = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        fields.salutation = parcel.readString();
        fields.oldId = ((parcel.readInt()<0)?null:Integer.valueOf(parcel.readInt()));
        fields.passportExpiryDate = parcel.readString();
        fields.age = ((parcel.readInt()<0)?null:Integer.valueOf(parcel.readInt()));
        return fields;
    }

    /**
     * Writes informationComplete, isSelected, id, oldId and fields, the order the details reader
     * expects.
     */
    private void writecom_valvaro_flightsv2_model_FlightTravellerDetails(FlightTravellerDetails flighttravellerdetails, Parcel parcel, int i) {
        if (flighttravellerdetails.informationComplete == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flighttravellerdetails.informationComplete.intValue());
        }
        // isSelected is a primitive boolean, so it is written as 1 or 0 with no null marker.
        parcel.writeInt(((flighttravellerdetails.isSelected) ? 1 : 0));
        if (flighttravellerdetails.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flighttravellerdetails.id.intValue());
        }
        if (flighttravellerdetails.oldId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flighttravellerdetails.oldId.intValue());
        }
        if (flighttravellerdetails.fields == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightTravellerDetails$Fields(flighttravellerdetails.fields, parcel, i);
        }
    }

    /**
     * Must stay in step with the Fields reader above. Strings go out via writeString, which
     * records null, and each Integer gets a marker.
     */
    private void writecom_valvaro_flightsv2_model_FlightTravellerDetails$Fields(FlightTravellerDetails.Fields fields, Parcel parcel, int i) {
        parcel.writeString(fields.passportNumber);
        parcel.writeString(fields.firstName);
        parcel.writeString(fields.lastName);
        parcel.writeString(fields.dob);
        if (fields.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(fields.id.intValue());
        }
        parcel.writeString(fields.salutation);
        if (fields.oldId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(fields.oldId.intValue());
        }
        parcel.writeString(fields.passportExpiryDate);
        if (fields.age == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(fields.age.intValue());
        }
    }

    /**
     * 0 flags no file descriptors; only ints and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped details, or null if a -1 marker was read or null was passed in.
     */
    @Override
    public FlightTravellerDetails getParcel() {
        return flightTravellerDetails$$0;
    }


    /**
     * Creator that Android calls to rebuild the wrapper from a parcel and to allocate arrays of
     * null slots.
     */
    public static final class TravellerDetailsCreator
        implements android.os.Parcelable.Creator<FlightTravellerDetails$$Parcelable>
    {

        @Override
        public FlightTravellerDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightTravellerDetails$$Parcelable(parcel);
        }

        @Override
        public FlightTravellerDetails$$Parcelable[] newArray(int i) {
            return new FlightTravellerDetails$$Parcelable[i];
        }

    }

}
