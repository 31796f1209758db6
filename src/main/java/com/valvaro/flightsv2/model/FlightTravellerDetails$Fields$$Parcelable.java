/*
 * Carries a standalone FlightTravellerDetails.Fields through an Android Parcel. writeToParcel
 * writes a 1/-1 null marker and then the Fields writer. CREATOR calls the Parcel constructor,
 * which reads that marker and, when it is not -1, runs the Fields reader. The value layout matches
 * the Fields section embedded in a FlightTravellerDetails parcel, but each wrapper reads and
 * writes it with its own methods, so both must change together.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightTravellerDetails$Fields$$Parcelable
    implements Parcelable, ParcelWrapper<FlightTravellerDetails.Fields>
{

    /**
     * The wrapped Fields object; null is written as a single -1.
     */
    private FlightTravellerDetails.Fields fields$$0;
    public static final FlightTravellerDetails$Fields$$Parcelable.FieldsCreator CREATOR = new FlightTravellerDetails$Fields$$Parcelable.FieldsCreator();

    /**
     * The parcel must start at the marker that writeToParcel wrote.
     */
    public FlightTravellerDetails$Fields$$Parcelable(Parcel parcel) {
        fields$$0 = ((parcel.readInt()) == -1)?null:readcom_valvaro_flightsv2_model_FlightTravellerDetails$Fields(parcel);
    }

    public FlightTravellerDetails$Fields$$Parcelable(FlightTravellerDetails.Fields fields$$0) {
        this.fields$$0 = fields$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (fields$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightTravellerDetails$Fields(fields$$0, parcel, flags);
        }
    }

    /**
     * Reads passportNumber, firstName, lastName and dob as strings, then id, salutation, oldId,
     * passportExpiryDate and age, in the writer's order.
     */
    private FlightTravellerDetails.Fields readcom_valvaro_flightsv2_model_FlightTravellerDetails$Fields(Parcel parcel) {
        FlightTravellerDetails.Fields fields = new FlightTravellerDetails.Fields();
        fields.passportNumber = parcel.readString();
        fields.firstName = parcel.readString();
        fields.lastName = parcel.readString();
        fields.dob = parcel.readString();
        // A negative marker means null and skips the value. Example: age 30 was written as 1, 30
        // and reads back as 30, while -1 alone reads back as null.
        fields.id = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        fields.salutation = parcel.readString();
        fields.oldId = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        fields.passportExpiryDate = parcel.readString();
        fields.age = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        return fields;
    }

    /**
     * Strings use writeString, which records null itself. Each Integer is written as 1 plus its
     * value, or as -1 alone.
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
     * Returns the wrapped Fields, or null when the marker was -1.
     */
    @Override
    public FlightTravellerDetails.Fields getParcel() {
        return fields$$0;
    }


    /**
     * Creator that Android uses to rebuild the wrapper through the Parcel constructor.
     */
    public static final class FieldsCreator
        implements android.os.Parcelable.Creator<FlightTravellerDetails$Fields$$Parcelable>
    {

        @Override
        public FlightTravellerDetails$Fields$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightTravellerDetails$Fields$$Parcelable(parcel);
        }

        @Override
        public FlightTravellerDetails$Fields$$Parcelable[] newArray(int i) {
            return new FlightTravellerDetails$Fields$$Parcelable[i];
        }

    }

}
