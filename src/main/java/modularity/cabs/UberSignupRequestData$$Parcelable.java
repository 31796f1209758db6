/*
 * Wraps a signup request object so it can travel in an Android Parcel, exposing it through
 * Parceler's ParcelWrapper. Writing puts a marker int first, -1 for null and 1 otherwise, followed
 * by the seven string fields. readData must read the fields in exactly the order writeData writes
 * them; moving one field on either side shifts every later value into the wrong field. CREATOR
 * rebuilds wrappers from parcels, and getParcel hands back the wrapped object.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UberSignupRequestData$$Parcelable implements Parcelable, ParcelWrapper<modularity.cabs.UberSignupRequestData> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private modularity.cabs.UberSignupRequestData data$$1;

    public UberSignupRequestData$$Parcelable(android.os.Parcel parcel) {
        // Only -1 means null; any other marker value is treated as a present object.
        this.data$$1 = parcel.readInt() == -1 ?
                null : readData(parcel);
    }

    public UberSignupRequestData$$Parcelable(modularity.cabs.UberSignupRequestData data$$2) {
        this.data$$1 = data$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (data$$1 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data$$1, parcel, flags);
        }
    }

    private modularity.cabs.UberSignupRequestData readData(android.os.Parcel parcel) {
        modularity.cabs.UberSignupRequestData data$$0 = new UberSignupRequestData();
        data$$0.firstName = parcel.readString();
        data$$0.lastName = parcel.readString();
        data$$0.reason = parcel.readString();
        data$$0.mobileNumber = parcel.readString();
        data$$0.emailError = parcel.readString();
        data$$0.type = parcel.readString();
        data$$0.email = parcel.readString();
        return data$$0;
    }

    private void writeData(modularity.cabs.UberSignupRequestData data, android.os.Parcel parcel, int flags) {
        parcel.writeString(data.firstName);
        parcel.writeString(data.lastName);
        parcel.writeString(data.reason);
        parcel.writeString(data.mobileNumber);
        parcel.writeString(data.emailError);
        parcel.writeString(data.type);
        parcel.writeString(data.email);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public modularity.cabs.UberSignupRequestData getParcel() {
        return data$$1;
    }

    /**
     * Used by the platform to rebuild wrappers from a Parcel and to allocate arrays of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<modularity.cabs.UberSignupRequestData$$Parcelable> {
        @Override
        public modularity.cabs.UberSignupRequestData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new modularity.cabs.UberSignupRequestData$$Parcelable(parcel);
        }

        @Override
        public modularity.cabs.UberSignupRequestData$$Parcelable[] newArray(int size) {
            return new modularity.cabs.UberSignupRequestData$$Parcelable[size];
        }
    }
}
