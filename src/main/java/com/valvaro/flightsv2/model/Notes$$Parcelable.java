/*
 * Carries a Notes object across a Parcel. The Parcel holds a -1 or 1 presence marker, then text,
 * then title, and the Parcel constructor reads them back in that order. A null Notes becomes a
 * lone -1, and getParcel then returns null.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Notes$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.Notes> {

    @SuppressWarnings("unused")
    public static final com.valvaro.flightsv2.model.Notes$$Parcelable.NotesCreator CREATOR = new com.valvaro.flightsv2.model.Notes$$Parcelable.NotesCreator();
    private com.valvaro.flightsv2.model.Notes notes;

    /**
     * Expects the Parcel positioned at the marker from writeToParcel; a -1 marker yields null
     * without reading further.
     */
    public Notes$$Parcelable(Parcel parcel) {
        notes = parcel.readInt() == -1 ?
                null : readNotes(parcel);
    }

    public Notes$$Parcelable(com.valvaro.flightsv2.model.Notes notes) {
        this.notes = notes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (notes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotes(notes, parcel, flags);
        }
    }

    /**
     * Must read text before title to match writeNotes; reversing only one side would swap the two
     * strings.
     */
    private com.valvaro.flightsv2.model.Notes readNotes(Parcel parcel) {
        com.valvaro.flightsv2.model.Notes notes = new com.valvaro.flightsv2.model.Notes();
        notes.text = parcel.readString();
        notes.title = parcel.readString();
        return notes;
    }

    private void writeNotes(com.valvaro.flightsv2.model.Notes notes, Parcel parcel, int flags) {
        parcel.writeString(notes.text);
        parcel.writeString(notes.title);
    }

    /**
     * Returns 0 because only strings and an int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.flightsv2.model.Notes getParcel() {
        return notes;
    }

    /**
     * Android finds this creator through the static CREATOR field; newArray returns an array with
     * every slot null.
     */
    public static final class NotesCreator implements android.os.Parcelable.Creator<Notes$$Parcelable> {
        @Override
        public Notes$$Parcelable createFromParcel(Parcel parcel) {
            return new Notes$$Parcelable(parcel);
        }

        @Override
        public Notes$$Parcelable[] newArray(int size) {
            return new Notes$$Parcelable[size];
        }
    }
}
