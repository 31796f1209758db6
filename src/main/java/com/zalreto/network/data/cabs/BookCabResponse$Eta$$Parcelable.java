/*
 * Wraps a BookCabResponseEta for an Android Parcel. writeToParcel writes -1 for a null eta, or 1
 * followed by minutes as an int and label as a string. The Parcel constructor reads the marker
 * and, unless it is -1, rebuilds the eta with readEta in the same order.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
public class BookCabResponse$Eta$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper            {

    // Wrapped eta; may be null.
    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta eta;
    public static final BookCabResponse$Eta$$Parcelable.ParcelCreator CREATOR = (new BookCabResponse$Eta$$Parcelable.ParcelCreator());

    @Override
    public Object getParcel() {
        return getEta();
    }

    public BookCabResponse$Eta$$Parcelable(Parcel parcel) {
        // Reads the marker before anything else so a null eta consumes only one int.
        eta = parcel.readInt() == -1 ? null : readEta(parcel);
    }

    public BookCabResponse$Eta$$Parcelable(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta eta) {
        this.eta = eta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.eta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEta(this.eta, parcel, flags);
        }
    }

    // minutes is read as an int before label, matching writeEta; an eta of 7 minutes is written as
    // the int 7 followed by its label string and read back the same way.
    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta readEta(Parcel parcel) {
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta bookcabresponseeta;
        bookcabresponseeta = new BookCabResponse.BookCabResponseEta();
        bookcabresponseeta.minutes = parcel.readInt();
        bookcabresponseeta.label = parcel.readString();
        return bookcabresponseeta;
    }

    private void writeEta(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta etaCard, Parcel parcel, int i) {
        // Changing minutes to another numeric type would need the matching read call changed too,
        // or the following string read would be misaligned.
        parcel.writeInt(etaCard.minutes);
        parcel.writeString(etaCard.label);
    }

    // 0 means no file descriptors are carried.
    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta getEta() {
        return eta;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator {

        @SuppressWarnings({"unchecked", "deprecation"})
        public BookCabResponse$Eta$$Parcelable create(Parcel parcel) {
            return new BookCabResponse$Eta$$Parcelable(parcel);
        }

        /**
         * Returns i null slots for the framework to fill.
         */
        public BookCabResponse$Eta$$Parcelable[] createArray(int i) {
            return new BookCabResponse$Eta$$Parcelable[i];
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
