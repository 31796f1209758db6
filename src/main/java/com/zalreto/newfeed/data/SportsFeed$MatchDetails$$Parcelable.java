/*
 * Turns a SportsFeed.MatchDetails into an Android Parcel and back, and wraps it for the Parceler
 * ParcelWrapper interface. A leading int marker records whether the object is null, and then five
 * strings and one int follow in a fixed order that readData and writeData both follow.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SportsFeed$MatchDetails$$Parcelable implements Parcelable, ParcelWrapper {
    private SportsFeed.MatchDetails data;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Reads the marker first; the fields are read only when it is not -1.
     */
    public SportsFeed$MatchDetails$$Parcelable(Parcel parcel) {
        data = parcel.readInt() == -1 ?
                null : readData(parcel);
    }

    public SportsFeed$MatchDetails$$Parcelable(SportsFeed.MatchDetails data) {
        this.data = data;
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 marks a null object, 1 a present one
        if(data == null) {
            parcel.writeInt(-1);
            // A null value writes only the -1 marker.
            return;
        }
        else {
            parcel.writeInt(1);
            writeData(data, parcel, i);
        }
    }

    /**
     * The order must match writeData: name, result, status, number, series, matchId. Reading
     * number as a string would misplace every value after it.
     */
    private SportsFeed.MatchDetails readData(Parcel parcel) {
        SportsFeed.MatchDetails details = new SportsFeed.MatchDetails();
        details.name = parcel.readString();
        details.result = parcel.readString();
        details.status = parcel.readString();
        // The only int in the layout; it sits between the status and series strings.
        details.number = parcel.readInt();
        details.series = parcel.readString();
        details.matchId = parcel.readString();
        return details;
    }

    /**
     * The field order matches readData; a Parcel records no field names.
     */
    private void writeData(SportsFeed.MatchDetails details, Parcel parcel, int i) {
        parcel.writeString(details.name);
        parcel.writeString(details.result);
        parcel.writeString(details.status);
        parcel.writeInt(details.number);
        parcel.writeString(details.series);
        parcel.writeString(details.matchId);
    }

    public SportsFeed.MatchDetails getData() {
        return this.data;
    }

    /**
     * Recreates the wrapper through the parcel constructor and allocates arrays of null wrappers
     * on request.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public SportsFeed$MatchDetails$$Parcelable createWrapper(Parcel parcel) {
            return new SportsFeed$MatchDetails$$Parcelable(parcel);
        }

        public SportsFeed$MatchDetails$$Parcelable[] newWrapperArray(int size) {
            return new SportsFeed$MatchDetails$$Parcelable[size];
        }
    }
}
