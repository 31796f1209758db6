/*
 * Moves an EventPnrUpdate through an Android Parcel as a presence int followed by two strings and
 * an int. writeToParcel writes the marker and calls writeeventPnrUpdate. The Parcel constructor
 * reads the marker and calls readeventPnrUpdate, which reads the same three fields in the same
 * order.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * After unparceling, the update is reached through getParcel from Parceler's ParcelWrapper.
 */
public class EventPnrUpdate$$Parcelable implements Parcelable, ParcelWrapper<EventPnrUpdate> {
    private EventPnrUpdate eventPnrUpdate;
    /**
     * The platform reads this public static field by reflection to unparcel the wrapper.
     */
    public static final Creator CREATOR = new Creator();

    public EventPnrUpdate$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value.
        EventPnrUpdate readUpdate;
        if (parcel.readInt() == -1) {
            readUpdate = null;
        } else {
            readUpdate = readeventPnrUpdate(parcel);
        }
        eventPnrUpdate = readUpdate;
    }

    public EventPnrUpdate$$Parcelable(EventPnrUpdate eventPnrUpdate) {
        this.eventPnrUpdate = eventPnrUpdate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (eventPnrUpdate == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeeventPnrUpdate(eventPnrUpdate, parcel, flags);
    }

    /**
     * Reads pnr, then message, then status, matching writeeventPnrUpdate; for example "A", "B", 2
     * comes back as those three values in turn.
     */
    private EventPnrUpdate readeventPnrUpdate(Parcel parcel) {
        EventPnrUpdate update = new EventPnrUpdate();
        update.pnr = parcel.readString();
        update.message = parcel.readString();
        // status is an int on both sides, so changing its type on one side misaligns the read.
        update.status = parcel.readInt();
        return update;
    }

    /**
     * Writes the three fields with no per-field markers, because strings carry their own null
     * handling in Parcel.
     */
    private void writeeventPnrUpdate(EventPnrUpdate update, Parcel parcel, int flags) {
        parcel.writeString(update.pnr);
        parcel.writeString(update.message);
        parcel.writeInt(update.status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public EventPnrUpdate getParcel() {
        return eventPnrUpdate;
    }

    public static final class Creator implements
            android.os.Parcelable.Creator<EventPnrUpdate$$Parcelable> {
        @Override
        public EventPnrUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new EventPnrUpdate$$Parcelable(parcel);
        }

        @Override
        public EventPnrUpdate$$Parcelable[] newArray(int size) {
            return new EventPnrUpdate$$Parcelable[size];
        }
    }
}
