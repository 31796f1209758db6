/*
 * Writes a FlightsGSTInfoModel into an Android Parcel as three strings and reads it back, exposing
 * it through Parceler's ParcelWrapper. A leading -1 marks a null model and 1 marks a present one.
 * The strings follow in the order number, address, company, which differs from the field order in
 * the model class and must be kept in step between the read and write helpers.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class FlightsGSTInfoModel$$Parcelable
    implements Parcelable, ParcelWrapper<FlightsGSTInfoModel>
{

    private FlightsGSTInfoModel gstInfoModel;
    public final static FlightsGSTInfoModel$$Parcelable.GSTInfoModelCreator CREATOR = new FlightsGSTInfoModel$$Parcelable.GSTInfoModelCreator();

    /**
     * A -1 flag gives a null model without reading any strings.
     */
    public FlightsGSTInfoModel$$Parcelable(android.os.Parcel parcel$$10) {
        gstInfoModel = ((parcel$$10 .readInt() == -1)?null:readFlightsGSTInfoModel(parcel$$10));
    }

    public FlightsGSTInfoModel$$Parcelable(FlightsGSTInfoModel flightsGSTInfoModel$$2) {
        gstInfoModel = flightsGSTInfoModel$$2;
    }

    @Override
    public FlightsGSTInfoModel getParcel() {
        return gstInfoModel;
    }

    /**
     * A null model writes only -1, and a present one writes 1 followed by its three strings.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel$$9, int flags) {
        if (gstInfoModel == null) {
            parcel$$9 .writeInt(-1);
        } else {
            parcel$$9 .writeInt(1);
            writeFlightsGSTInfoModel(gstInfoModel, parcel$$9, flags);
        }
    }

    /**
     * Parcel strings may themselves be null, so each field keeps a null value through the round
     * trip.
     */
    private FlightsGSTInfoModel readFlightsGSTInfoModel(android.os.Parcel parcel$$9) {
        FlightsGSTInfoModel flightsGSTInfoModel$$1 = new FlightsGSTInfoModel();
        flightsGSTInfoModel$$1 .number = parcel$$9 .readString();
        flightsGSTInfoModel$$1 .address = parcel$$9 .readString();
        flightsGSTInfoModel$$1 .company = parcel$$9 .readString();
        return flightsGSTInfoModel$$1;
    }

    /**
     * All three values share one type, so reordering these writes without changing
     * readFlightsGSTInfoModel would put values into the wrong fields with no error.
     */
    private void writeFlightsGSTInfoModel(FlightsGSTInfoModel flightsGSTInfoModel$$3, android.os.Parcel parcel$$11, int flags) {
        parcel$$11 .writeString(flightsGSTInfoModel$$3 .number);
        parcel$$11 .writeString(flightsGSTInfoModel$$3 .address);
        parcel$$11 .writeString(flightsGSTInfoModel$$3 .company);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * The factory the platform reaches through CREATOR, which defers to the Parcel constructor.
     */
    public static final class GSTInfoModelCreator
        implements Creator<FlightsGSTInfoModel$$Parcelable>
    {


        @Override
        public FlightsGSTInfoModel$$Parcelable createFromParcel(android.os.Parcel parcel$$12) {
            return new FlightsGSTInfoModel$$Parcelable(parcel$$12);
        }

        @Override
        public FlightsGSTInfoModel$$Parcelable[] newArray(int size) {
            return new FlightsGSTInfoModel$$Parcelable[size] ;
        }

    }

}
