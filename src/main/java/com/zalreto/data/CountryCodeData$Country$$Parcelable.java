/*
 * Wraps a single CountryCodeData.Country for Android Parcel transport. It writes a -1/1 null
 * marker followed by six fields in a fixed order, and reads them back in that same order. The same
 * Country encoding also appears in CountryCodeData$$Parcelable, so any change to Country's fields
 * needs both wrappers updated to keep the formats alike.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CountryCodeData$Country$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.data.CountryCodeData.Country>
{

    private com.zalreto.data.CountryCodeData.Country country;
    /**
     * Android looks up this public static CREATOR when unparceling the wrapper.
     */
    public final static CountryCodeData$Country$$Parcelable.CountryParcelCreator CREATOR = new CountryCodeData$Country$$Parcelable.CountryParcelCreator();

    public CountryCodeData$Country$$Parcelable(Parcel parcel) {
        // The Parcel must be positioned at data from writeToParcel; any marker other than -1 leads
        // to reading six fields.
        country = ((parcel.readInt() == -1)?null:readCountry(parcel));
    }

    public CountryCodeData$Country$$Parcelable(com.zalreto.data.CountryCodeData.Country country) {
        this.country = country;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (country == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCountry(country, parcel, flags);
        }
    }

    private com.zalreto.data.CountryCodeData.Country readCountry(Parcel parcel) {
        com.zalreto.data.CountryCodeData.Country country = new com.zalreto.data.CountryCodeData.Country();
        country.isInternational = (parcel.readInt() == 1);
        country.name = parcel.readString();
        country.id = parcel.readInt();
        country.isdCode = parcel.readString();
        country.isVisible = (parcel.readInt() == 1);
        country.shortName = parcel.readString();
        return country;
    }

    /**
     * The order is isInternational, name, id, isdCode, isVisible, shortName. Swapping two writes
     * without swapping the matching reads misaligns every later value.
     */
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
        return  0;
    }

    @Override
    public com.zalreto.data.CountryCodeData.Country getParcel() {
        return country;
    }

    public static final class CountryParcelCreator
        implements Parcelable.Creator<CountryCodeData$Country$$Parcelable>
    {


        @Override
        public CountryCodeData$Country$$Parcelable createFromParcel(Parcel parcel) {
            return new CountryCodeData$Country$$Parcelable(parcel);
        }

        @Override
        public CountryCodeData$Country$$Parcelable[] newArray(int size) {
            return new CountryCodeData$Country$$Parcelable[size] ;
        }

    }

}
