/*
 * Carries a FlightsAirportSuggestions and its Airport list across an Android Parcel. A wrapper
 * either holds an existing object, which writeToParcel writes out, or CREATOR rebuilds it through
 * the Parcel constructor and getParcel then unwraps it. The write helpers emit the title, then the
 * airport list, then each airport's four strings, and the read helpers consume them in that same
 * order because the Parcel has no field names. Int markers placed before the whole object, before
 * the list and before each list entry record nulls.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsAirportSuggestions$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsAirportSuggestions>
{

    /**
     * The wrapped suggestions may be null, and a null survives the round trip through the -1
     * marker.
     */
    private com.valvaro.flightsv2.model.FlightsAirportSuggestions flightsAirportSuggestions;
    public static final android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsAirportSuggestions$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightsAirportSuggestions$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsAirportSuggestions$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsAirportSuggestions$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsAirportSuggestions$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsAirportSuggestions$$Parcelable[size] ;
        }

    }
    ;

    public FlightsAirportSuggestions$$Parcelable(Parcel parcel) {
        // Only a -1 marker yields null. Any other value means a full object follows.
        flightsAirportSuggestions = (parcel .readInt() == -1) ? null : readFlightsAirportSuggestions(parcel);
    }

    public FlightsAirportSuggestions$$Parcelable(com.valvaro.flightsv2.model.FlightsAirportSuggestions flightsAirportSuggestions) {
        this.flightsAirportSuggestions = flightsAirportSuggestions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightsAirportSuggestions == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFlightsAirportSuggestions(flightsAirportSuggestions, parcel, flags);
        }
    }

    private com.valvaro.flightsv2.model.FlightsAirportSuggestions readFlightsAirportSuggestions(Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsAirportSuggestions flightsAirportSuggestions;
        flightsAirportSuggestions = new com.valvaro.flightsv2.model.FlightsAirportSuggestions();
        flightsAirportSuggestions .title = parcel .readString();
        {
            // A negative count marks a null airports list, and 0 yields an empty ArrayList, so
            // empty and null remain distinct. The list read back is always an ArrayList, whatever
            // List type was written.
            int count = parcel .readInt();
            if (count < 0) {
                flightsAirportSuggestions .airports = null;
            } else {
                java.util.ArrayList<com.valvaro.flightsv2.model.Airport> list;
                list = new java.util.ArrayList<com.valvaro.flightsv2.model.Airport>();
                {
                    for (int i = 0; i < count; i++) {
                        // Each entry has its own marker, and -1 restores a null element in place
                        // so that indexes stay aligned.
                        Object object = (parcel .readInt() == -1) ? null : readAirport(parcel);
                        list .add(((com.valvaro.flightsv2.model.Airport) object));
                    }
                }
                flightsAirportSuggestions .airports = list;
            }
        }
        return flightsAirportSuggestions;
    }

    private com.valvaro.flightsv2.model.Airport readAirport(Parcel parcel) {
        com.valvaro.flightsv2.model.Airport airport;
        airport = new com.valvaro.flightsv2.model.Airport();
        airport .code = parcel .readString();
        airport .city = parcel .readString();
        airport .countryCode = parcel .readString();
        airport .name = parcel .readString();
        return airport;
    }

    private void writeFlightsAirportSuggestions(com.valvaro.flightsv2.model.FlightsAirportSuggestions flightsAirportSuggestions, Parcel parcel, int flags) {
        parcel .writeString(flightsAirportSuggestions .title);
        if (flightsAirportSuggestions .airports == null) {
            parcel .writeInt(-1);
        } else {
            // Example: three airports with the middle one null are written as 3, then 1 plus four
            // strings, then -1, then 1 plus four strings. The reader returns a three-element list
            // with null at index 1.
            parcel .writeInt(flightsAirportSuggestions .airports.size());
            for (com.valvaro.flightsv2.model.Airport airport : flightsAirportSuggestions .airports) {
                if (airport == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeAirport(airport, parcel, flags);
                }
            }
        }
    }

    /**
     * The field order code, city, countryCode, name must match readAirport exactly.
     */
    private void writeAirport(com.valvaro.flightsv2.model.Airport airport, Parcel parcel, int flags) {
        parcel .writeString(airport .code);
        parcel .writeString(airport .city);
        parcel .writeString(airport .countryCode);
        parcel .writeString(airport .name);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightsAirportSuggestions getParcel() {
        return flightsAirportSuggestions;
    }

}
