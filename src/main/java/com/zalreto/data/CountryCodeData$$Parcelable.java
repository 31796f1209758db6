/*
 * Writes a CountryCodeData and its list of Country entries to an Android Parcel, and rebuilds them
 * from one. Each nullable object is prefixed with an int marker: -1 for null and 1 for present.
 * The list is prefixed with its size, or with -1 when the list is null. Reading consumes ints and
 * strings in exactly the order writing produced them, so the read and write methods must change
 * together.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CountryCodeData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.data.CountryCodeData>
{

    private com.zalreto.data.CountryCodeData countryCodeData;
    /**
     * Android looks up this public static CREATOR field when unparceling; without it the wrapper
     * cannot be read back from a Parcel.
     */
    public final static CountryCodeData$$Parcelable.CountryCodeDataCreator CREATOR = new CountryCodeData$$Parcelable.CountryCodeDataCreator();

    public CountryCodeData$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker, 0 included, leads to a full read of the object.
        countryCodeData = ((parcel.readInt() == -1)?null:readCountryCodeData(parcel));
    }

    public CountryCodeData$$Parcelable(com.zalreto.data.CountryCodeData countryCodeData) {
        this.countryCodeData = countryCodeData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (countryCodeData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCountryCodeData(countryCodeData, parcel, flags);
        }
    }

    private com.zalreto.data.CountryCodeData readCountryCodeData(Parcel parcel) {
        com.zalreto.data.CountryCodeData countryCodeData = new com.zalreto.data.CountryCodeData();
        java.util.ArrayList<com.zalreto.data.CountryCodeData.Country> arrayList;
        int int1 = parcel.readInt();
        // A negative size restores a null list, which keeps it distinct from an empty one: size 0
        // yields an empty ArrayList.
        if (int1 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (int i = 0; i < int1; i ++) {
                // Each element carries its own marker. For example, a list [A, null] is written as
                // 2, 1, A's six fields, -1, and reads back as two entries with the second one
                // null.
                arrayList.add(((parcel.readInt() == -1)?null:readCountry(parcel)));
            }
        }
        countryCodeData.countriesList = arrayList;
        return countryCodeData;
    }

    private com.zalreto.data.CountryCodeData.Country readCountry(Parcel parcel) {
        com.zalreto.data.CountryCodeData.Country country = new com.zalreto.data.CountryCodeData.Country();
        // Booleans travel as ints, and only 1 reads as true. The field order here must match
        // writeCountry exactly, or every later value is read from the wrong slot.
        country.isInternational = (parcel.readInt() == 1);
        country.name = parcel.readString();
        country.id = parcel.readInt();
        country.isdCode = parcel.readString();
        country.isVisible = (parcel.readInt() == 1);
        country.shortName = parcel.readString();
        return country;
    }

    private void writeCountryCodeData(com.zalreto.data.CountryCodeData countryCodeData, Parcel parcel, int flags) {
        if (countryCodeData.countriesList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(countryCodeData.countriesList.size());
            // Writes each element's marker just before its fields, so nulls inside the list
            // survive the round trip.
            for (com.zalreto.data.CountryCodeData.Country country : countryCodeData.countriesList) {
                if (country == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCountry(country, parcel, flags);
                }
            }
        }
    }

    private void writeCountry(com.zalreto.data.CountryCodeData.Country country, Parcel parcel, int flags) {
        parcel.writeInt(country.isInternational? 1 : 0);
        parcel.writeString(country.name);
        parcel.writeInt(country.id);
        parcel.writeString(country.isdCode);
        parcel.writeInt(country.isVisible? 1 : 0);
        parcel.writeString(country.shortName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return  0;
    }

    @Override
    public com.zalreto.data.CountryCodeData getParcel() {
        return countryCodeData;
    }

    public static final class CountryCodeDataCreator
        implements Parcelable.Creator<CountryCodeData$$Parcelable>
    {


        @Override
        public CountryCodeData$$Parcelable createFromParcel(Parcel parcel) {
            return new CountryCodeData$$Parcelable(parcel);
        }

        @Override
        public CountryCodeData$$Parcelable[] newArray(int size) {
            return new CountryCodeData$$Parcelable[size] ;
        }

    }

}
