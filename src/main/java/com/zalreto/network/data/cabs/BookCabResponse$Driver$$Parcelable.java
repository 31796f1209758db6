/*
 * Wraps a BookCabResponseDriver for an Android Parcel. The driver's four string fields, name,
 * phone, imageUrl and vehicleNumber, are written in that order after a presence marker. readDriver
 * reads them back in the same order when the marker is not -1. The wrapper only holds the driver
 * and returns it from getDriver and getParcel.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
public class BookCabResponse$Driver$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper            {

    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver driver;
    // Public static CREATOR that Android uses to recreate this wrapper from a parcel.
    public static final BookCabResponse$Driver$$Parcelable.ParcelCreator CREATOR = (new BookCabResponse$Driver$$Parcelable.ParcelCreator());

    @Override
    public Object getParcel() {
        return getDriver();
    }

    public BookCabResponse$Driver$$Parcelable(Parcel parcel) {
        // A marker of -1 leaves driver null; any other value makes readDriver consume four
        // strings.
        driver = parcel.readInt() == -1 ? null : readDriver(parcel);
    }

    public BookCabResponse$Driver$$Parcelable(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver driver) {
        this.driver = driver;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.driver == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDriver(this.driver, parcel, flags);
        }
    }

    // The four readString calls must mirror the four writeString calls one for one; because all
    // are strings, a change in order would not fail but would put, for example, the phone value
    // into name.
    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver readDriver(Parcel parcel) {
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver bookcabresponsedriver;
        bookcabresponsedriver = new BookCabResponse.BookCabResponseDriver();
        bookcabresponsedriver.name = parcel.readString();
        bookcabresponsedriver.phone = parcel.readString();
        bookcabresponsedriver.imageUrl = parcel.readString();
        bookcabresponsedriver.vehicleNumber = parcel.readString();
        return bookcabresponsedriver;
    }

    // Writes the body only; the presence marker has already been written by writeToParcel.
    private void writeDriver(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver driver, Parcel parcel, int i) {
        parcel.writeString(driver.name);
        parcel.writeString(driver.phone);
        parcel.writeString(driver.imageUrl);
        parcel.writeString(driver.vehicleNumber);
    }

    // 0 means no file descriptors are carried.
    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver getDriver() {
        return driver;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator {

        @SuppressWarnings({"unchecked", "deprecation"})
        public BookCabResponse$Driver$$Parcelable create(Parcel parcel) {
            return new BookCabResponse$Driver$$Parcelable(parcel);
        }

        /**
         * Returns i null slots for the framework to fill.
         */
        public BookCabResponse$Driver$$Parcelable[] createArray(int i) {
            return new BookCabResponse$Driver$$Parcelable[i];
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
