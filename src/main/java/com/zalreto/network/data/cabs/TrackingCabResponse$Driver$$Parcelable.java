/*
 * Wraps a TrackingCabResponse.Driver for parceling: an int null marker (-1 null, 1 present)
 * followed by name, phone, photo and licenseNumber as four strings. Because all four are strings,
 * Parcel's own string handling carries a null field without extra markers. readDriver must read
 * them in the same order they are written.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingCabResponse$Driver$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{
    private TrackingCabResponse.Driver driver;
    public static final TrackingCabResponse$Driver$$Parcelable.DriverCreator CREATOR = new TrackingCabResponse$Driver$$Parcelable.DriverCreator();

    @Override
	public Object getParcel() {
        return getDriver();
    }

    public TrackingCabResponse$Driver$$Parcelable(Parcel parcel) {
        // Only -1 yields a null driver; otherwise four strings follow.
        TrackingCabResponse.Driver tmpDriver = parcel.readInt() == -1 ? null : readDriver(parcel);
        this.driver = tmpDriver;
    }

    public TrackingCabResponse$Driver$$Parcelable(TrackingCabResponse.Driver driver) {
        this.driver = driver;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (driver == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDriver(driver, parcel, flags);
        }
    }

    private TrackingCabResponse.Driver readDriver(Parcel parcel) {
        TrackingCabResponse.Driver driver = new TrackingCabResponse.Driver();
        driver.name = parcel.readString();
        driver.phone = parcel.readString();
        driver.photo = parcel.readString();
        driver.licenseNumber = parcel.readString();
        return driver;
    }

    /**
     * Swapping two of these writes would swap fields on read, since every value has the same type
     * and nothing flags the mistake.
     */
    private void writeDriver(TrackingCabResponse.Driver driver, Parcel parcel, int flags) {
        parcel.writeString(driver.name);
        parcel.writeString(driver.phone);
        parcel.writeString(driver.photo);
        parcel.writeString(driver.licenseNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrackingCabResponse.Driver getDriver() {
        return this.driver;
    }

    public static final class DriverCreator
        implements Parcelable.Creator<TrackingCabResponse$Driver$$Parcelable>
    {
        @Override
        public TrackingCabResponse$Driver$$Parcelable[] newArray(int n) {
            return new TrackingCabResponse$Driver$$Parcelable[n];
        }

        @Override
        public TrackingCabResponse$Driver$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackingCabResponse$Driver$$Parcelable(parcel);
        }
    }
}
