/*
 * Lets a FlightsContact travel through an Android Parcel. writeToParcel writes a presence flag,
 * then deeplink and title. The Parcel constructor reads the flag and the two strings back in the
 * same order. Android rebuilds the wrapper through CREATOR, and getParcel returns the wrapped
 * contact.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsContact$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsContact>
{

    private com.valvaro.flightsv2.model.FlightsContact flightsContact;
    /**
     * Android looks up this public static field by name to rebuild wrappers from a Parcel.
     */
    public static final com.valvaro.flightsv2.model.FlightsContact$$Parcelable.Creator<FlightsContact$$Parcelable> CREATOR = new com.valvaro.flightsv2.model.FlightsContact$$Parcelable.Creator<FlightsContact$$Parcelable>() {


        @Override
        public com.valvaro.flightsv2.model.FlightsContact$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.flightsv2.model.FlightsContact$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.flightsv2.model.FlightsContact$$Parcelable[] newArray(int size) {
            return new com.valvaro.flightsv2.model.FlightsContact$$Parcelable[size];
        }
    }
    ;

    public FlightsContact$$Parcelable(android.os.Parcel parcel) {
        // Any flag other than -1 counts as present. The writer only ever writes -1 or 1.
        flightsContact = ((parcel .readInt() == -1)?null:readFlightsContact(parcel));
    }

    public FlightsContact$$Parcelable(com.valvaro.flightsv2.model.FlightsContact contact) {
        flightsContact = contact;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // a leading -1 marks a null value
        if (flightsContact == null) {
            parcel .writeInt(-1);
        }
         else {
            parcel .writeInt(1);
            writeFlightsContact(flightsContact, parcel , flags);
        }
    }

    /**
     * deeplink is read before title, matching the write order, not the field order in
     * FlightsContact.
     */
    private com.valvaro.flightsv2.model.FlightsContact readFlightsContact(android.os.Parcel parcel) {
        com.valvaro.flightsv2.model.FlightsContact contact;
        contact = new com.valvaro.flightsv2.model.FlightsContact();
        contact .deeplink = parcel .readString();
        contact .title = parcel .readString();
        return contact;
    }

    private void writeFlightsContact(com.valvaro.flightsv2.model.FlightsContact contact, android.os.Parcel parcel, int flags) {
        parcel .writeString(contact .deeplink);
        parcel .writeString(contact .title);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.flightsv2.model.FlightsContact getParcel() {
        return flightsContact;
    }
}
