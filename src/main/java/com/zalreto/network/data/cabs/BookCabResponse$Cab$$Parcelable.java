/*
 * Wraps a single BookCabResponseCab so it can be written to and read from an Android Parcel on its
 * own. writeToParcel emits a presence marker, -1 for null and 1 otherwise, and then model, color
 * and number as strings. The Parcel constructor reads the marker and, unless it is -1, rebuilds
 * the cab with readCab in that same order. The cab body uses the same three-string layout that
 * BookCabResponse$$Parcelable writes for a nested cab.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
public class BookCabResponse$Cab$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper            {

    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab cab;
    // Public static CREATOR that Android uses to recreate this wrapper from a parcel.
    public static final BookCabResponse$Cab$$Parcelable.ParcelCreator CREATOR = (new BookCabResponse$Cab$$Parcelable.ParcelCreator());

    @Override
    public Object getParcel() {
        return getCab();
    }

    // Any marker value other than -1 counts as present, so the reader relies on the writer having
    // put -1 or 1 here.
    public BookCabResponse$Cab$$Parcelable(Parcel parcel) {
        cab = parcel.readInt() == -1 ? null : readCab(parcel);
    }

    public BookCabResponse$Cab$$Parcelable(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab cab) {
        this.cab = cab;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.cab == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCab(this.cab, parcel, flags);
        }
    }

    // Field order model, color, number must match writeCab; swapping two lines would silently swap
    // the values on read, since all three are strings.
    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab readCab(Parcel parcel) {
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab bookcabresponsecab;
        bookcabresponsecab = new BookCabResponse.BookCabResponseCab();
        bookcabresponsecab.model = parcel.readString();
        bookcabresponsecab.color = parcel.readString();
        bookcabresponsecab.number = parcel.readString();
        return bookcabresponsecab;
    }

    private void writeCab(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab cabCard, Parcel parcel, int i) {
        parcel.writeString(cabCard.model);
        parcel.writeString(cabCard.color);
        parcel.writeString(cabCard.number);
    }

    // 0 means the parcel holds no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab getCab() {
        return cab;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator {

        @SuppressWarnings({"unchecked", "deprecation"})
        public BookCabResponse$Cab$$Parcelable create(Parcel parcel) {
            return new BookCabResponse$Cab$$Parcelable(parcel);
        }

        /**
         * Returns i empty slots for the Parcelable framework to fill.
         */
        public BookCabResponse$Cab$$Parcelable[] createArray(int i) {
            return new BookCabResponse$Cab$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

}
