/*
 * Carries a BillFetchError, a code and a message, through an Android Parcel. writeToParcel writes
 * a -1 marker for a null error, or 1 followed by the code and then the message. The Parcel
 * constructor reads the marker and, unless it is -1, reads the two strings back in that order.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillFetchError$$Parcelable implements Parcelable, ParcelWrapper {
    private BillFetchError error;
    public static final BillFetchErrorCreator CREATOR = new BillFetchErrorCreator();

    public int describeContents() {
        return 0;
    }

    @Override
    public Object getParcel() {
        return getError();
    }

    /**
     * Only -1 restores null. Both strings must be read in the order writeBillFetchError writes
     * them.
     */
    public BillFetchError$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1)
            this.error = null;
        else
            this.error = readBillFetchError(parcel);
    }

    public BillFetchError$$Parcelable(BillFetchError error) {
        this.error = error;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.error == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillFetchError(this.error, parcel, flags);
    }

    private BillFetchError readBillFetchError(Parcel parcel) {
        BillFetchError billfetcherror = new BillFetchError();
        billfetcherror.code = parcel.readString();
        billfetcherror.message = parcel.readString();
        return billfetcherror;
    }

    private void writeBillFetchError(BillFetchError billFetchError, Parcel dest, int flags) {

        dest.writeString(billFetchError.code);
        dest.writeString(billFetchError.message);

    }

    public BillFetchError getError() {
        return error;
    }

    /**
     * The platform uses this through CREATOR to recreate the wrapper or to allocate arrays of it.
     */
    public static final class BillFetchErrorCreator
            implements android.os.Parcelable.Creator {

        public BillFetchError$$Parcelable createFromParcel(Parcel source) {
            return new BillFetchError$$Parcelable(source);
        }

        public BillFetchError$$Parcelable[] newArray(int size) {
            return new BillFetchError$$Parcelable[size];
        }

    }
}
