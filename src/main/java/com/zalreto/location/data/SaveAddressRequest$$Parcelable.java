/*
 * Moves a SaveAddressRequest through an Android Parcel. writeToParcel writes a -1 marker for a
 * null request, or 1 followed by the request's fields in one fixed order. The Parcel constructor,
 * called through CREATOR, reads the marker and then the fields in that same order into a new
 * request. getParcel returns the wrapped request.
 */
package com.zalreto.location.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SaveAddressRequest$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.location.data.SaveAddressRequest> {

    /**
     * The static field Android looks up to recreate this wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    /**
     * The wrapped request; it is null when the marker read, or the one to be written, is -1.
     */
    private com.zalreto.location.data.SaveAddressRequest saveAddressRequest$$0;

    public SaveAddressRequest$$Parcelable(android.os.Parcel parcel$$0) {
        // Checks the presence marker before reading any field, so a null request takes up only one
        // int.
        saveAddressRequest$$0 = parcel$$0.readInt() == -1 ? null : readSaveAddressRequest(parcel$$0);
    }

    /**
     * Keeps a reference to the caller's request; nothing is copied until writeToParcel runs.
     */
    public SaveAddressRequest$$Parcelable(com.zalreto.location.data.SaveAddressRequest saveAddressRequest$$2) {
        saveAddressRequest$$0 = saveAddressRequest$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        if (saveAddressRequest$$0 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeSaveAddressRequest(saveAddressRequest$$0, parcel$$1, flags);
        }
    }

    /**
     * Reads twelve strings, one int and two doubles in the writer's order, with latitude fourth
     * and longitude last. Moving a line here without moving its partner in writeSaveAddressRequest
     * misaligns every later field.
     */
    private com.zalreto.location.data.SaveAddressRequest readSaveAddressRequest(android.os.Parcel parcel$$2) {
        int int$$0;
        double double$$0;
        com.zalreto.location.data.SaveAddressRequest saveAddressRequest$$1 = new com.zalreto.location.data.SaveAddressRequest();
        saveAddressRequest$$1.country = parcel$$2.readString();
        saveAddressRequest$$1.address = parcel$$2.readString();
        saveAddressRequest$$1.city = parcel$$2.readString();
        saveAddressRequest$$1.latitude = parcel$$2.readDouble();
        saveAddressRequest$$1.locality = parcel$$2.readString();
        saveAddressRequest$$1.zipcode = parcel$$2.readString();
        saveAddressRequest$$1.firstName = parcel$$2.readString();
        int$$0 = parcel$$2.readInt();
        saveAddressRequest$$1.isDefault = int$$0;
        saveAddressRequest$$1.flatNo = parcel$$2.readString();
        saveAddressRequest$$1.company = parcel$$2.readString();
        saveAddressRequest$$1.tag = parcel$$2.readString();
        saveAddressRequest$$1.state = parcel$$2.readString();
        saveAddressRequest$$1.category = parcel$$2.readString();
        saveAddressRequest$$1.landmark = parcel$$2.readString();
        double$$0 = parcel$$2.readDouble();
        saveAddressRequest$$1.longitude = double$$0;
        return saveAddressRequest$$1;
    }

    /**
     * This sequence is the wire format: for a request with isDefault 1 it writes country, address,
     * city, the latitude double, locality, zipcode and firstName, then the int 1, then flatNo
     * through landmark, and longitude last.
     */
    private void writeSaveAddressRequest(com.zalreto.location.data.SaveAddressRequest saveAddressRequest$$3, android.os.Parcel parcel$$3, int i) {
        parcel$$3.writeString(saveAddressRequest$$3.country);
        parcel$$3.writeString(saveAddressRequest$$3.address);
        parcel$$3.writeString(saveAddressRequest$$3.city);
        parcel$$3.writeDouble(saveAddressRequest$$3.latitude);
        parcel$$3.writeString(saveAddressRequest$$3.locality);
        parcel$$3.writeString(saveAddressRequest$$3.zipcode);
        parcel$$3.writeString(saveAddressRequest$$3.firstName);
        parcel$$3.writeInt(saveAddressRequest$$3.isDefault);
        parcel$$3.writeString(saveAddressRequest$$3.flatNo);
        parcel$$3.writeString(saveAddressRequest$$3.company);
        parcel$$3.writeString(saveAddressRequest$$3.tag);
        parcel$$3.writeString(saveAddressRequest$$3.state);
        parcel$$3.writeString(saveAddressRequest$$3.category);
        parcel$$3.writeString(saveAddressRequest$$3.landmark);
        parcel$$3.writeDouble(saveAddressRequest$$3.longitude);
    }

    /**
     * Returns the wrapped request, or null if it was parcelled as null.
     */
    @Override
    public com.zalreto.location.data.SaveAddressRequest getParcel() {
        return saveAddressRequest$$0;
    }

    /**
     * Android calls this creator to rebuild a wrapper from a Parcel or to allocate an array of
     * wrappers.
     */
    public static final class ParcelableCreator implements Parcelable.Creator<SaveAddressRequest$$Parcelable> {
        @Override
        public SaveAddressRequest$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            return new SaveAddressRequest$$Parcelable(parcel$$4);
        }

        @Override
        public SaveAddressRequest$$Parcelable[] newArray(int size) {
            return new SaveAddressRequest$$Parcelable[size];
        }
    }
}
