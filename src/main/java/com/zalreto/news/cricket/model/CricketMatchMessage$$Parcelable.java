/*
 * Carries a CricketMatchMessage across a Parcel as a presence marker followed by its text, id and
 * timestamp. The Parcel constructor, used by CREATOR, undoes writeToParcel step by step. getParcel
 * returns the wrapped message, which is null when null was wrapped or -1 was read.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchMessage$$Parcelable implements Parcelable, ParcelWrapper<CricketMatchMessage> {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private CricketMatchMessage message;

    public CricketMatchMessage$$Parcelable(Parcel parcel) {
        // A marker of -1 gives a null message, and no further values are read for it.
        this.message = parcel.readInt() == -1 ? null : readMessage(parcel);
    }

    public CricketMatchMessage$$Parcelable(CricketMatchMessage message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (message == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMessage(message, parcel, flags);
        }
    }

    private CricketMatchMessage readMessage(Parcel parcel) {
        // Reads text, id and timestamp in the order writeMessage wrote them. A new field has to be
        // added at the same position in both methods.
        CricketMatchMessage message = new CricketMatchMessage();
        message.text = parcel.readString();
        message.id = parcel.readInt();
        message.timestamp = parcel.readInt();
        return message;
    }

    private void writeMessage(CricketMatchMessage message, Parcel parcel, int flags) {
        parcel.writeString(message.text);
        parcel.writeInt(message.id);
        parcel.writeInt(message.timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketMatchMessage getParcel() {
        // Returns the held reference itself, so changes made through it are visible through this
        // wrapper.
        return message;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CricketMatchMessage$$Parcelable> {

        @Override
        public CricketMatchMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketMatchMessage$$Parcelable(parcel);
        }

        @Override
        public CricketMatchMessage$$Parcelable[] newArray(int size) {
            return new CricketMatchMessage$$Parcelable[size];
        }
    }
}
