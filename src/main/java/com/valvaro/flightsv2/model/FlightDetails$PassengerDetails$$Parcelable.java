/*
 * Carries a single FlightDetails.PassengerDetails through an Android Parcel. writeToParcel writes
 * a presence int (-1 for null, 1 for present) and then the pax type and name strings; the Parcel
 * constructor reads that flag and, when present, the two strings in the same order. CREATOR is the
 * static hook Android uses to construct the wrapper, and getParcel returns the held object.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightDetails$PassengerDetails$$Parcelable
    implements Parcelable, ParcelWrapper<FlightDetails.PassengerDetails>
{

    private FlightDetails.PassengerDetails passengerDetails;
    public static final FlightDetails$PassengerDetails$$Parcelable.PassengerDetailsCreator CREATOR = new FlightDetails$PassengerDetails$$Parcelable.PassengerDetailsCreator();

    /**
     * Reads the flag first; -1 leaves passengerDetails null, and any other value is followed by
     * the two strings.
     */
    public FlightDetails$PassengerDetails$$Parcelable(Parcel parcel)
    {
        FlightDetails.PassengerDetails details;
        if(parcel.readInt() == -1)
            details = null;
        else
            details = readcom_valvaro_flightsv2_model_FlightDetails$PassengerDetails(parcel);
        passengerDetails = details;
    }

    /**
     * Stores the given reference unchanged, so later edits to details are what gets written.
     */
    public FlightDetails$PassengerDetails$$Parcelable(FlightDetails.PassengerDetails details)
    {
        passengerDetails = details;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public FlightDetails.PassengerDetails getParcel()
    {
        return passengerDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Example: null writes only -1; a passenger writes 1, then paxType, then name.
        if(passengerDetails == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightDetails$PassengerDetails(passengerDetails, parcel, flags);
        }
    }

    /**
     * Same layout as the passenger reader in FlightDetails$$Parcelable, so passengers parcelled
     * either way read the same.
     */
    private FlightDetails.PassengerDetails readcom_valvaro_flightsv2_model_FlightDetails$PassengerDetails(Parcel parcel)
    {
        FlightDetails.PassengerDetails details;
        details = new FlightDetails.PassengerDetails();
        details.paxType = parcel.readString();
        details.name = parcel.readString();
        return details;
    }

    private void writecom_valvaro_flightsv2_model_FlightDetails$PassengerDetails(FlightDetails.PassengerDetails details, Parcel parcel, int flags)
    {
        parcel.writeString(details.paxType);
        parcel.writeString(details.name);
    }


    /**
     * Android calls this through CREATOR; createFromParcel delegates to the Parcel constructor.
     */
    public static final class PassengerDetailsCreator
        implements android.os.Parcelable.Creator
    {

        @Override
        public FlightDetails$PassengerDetails$$Parcelable createFromParcel(Parcel parcel)
        {
            return new FlightDetails$PassengerDetails$$Parcelable(parcel);
        }

        @Override
        public FlightDetails$PassengerDetails$$Parcelable[] newArray(int size)
        {
            return new FlightDetails$PassengerDetails$$Parcelable[size];
        }
    }

}
