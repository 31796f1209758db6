/*
 * Converts a CabData object, including its nested data record and optional surcharge, to and from
 * an Android Parcel. writeToParcel writes a presence marker and then works down through
 * writeCabData, writeData and writeSurcharge. The Parcel constructor reads everything back through
 * readCabData, readData and readSurcharge. A Parcel carries no field names, so each read method
 * must consume values in exactly the order its write counterpart produced them. CREATOR is how the
 * platform rebuilds the wrapper, and getParcel returns the wrapped object.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$$Parcelable implements Parcelable, ParcelWrapper<CabData> {
    /**
     * Android looks this static field up by name to rebuild instances from a Parcel, so removing
     * or renaming it makes unparceling fail.
     */
    public static final CabDataParcelCreator CREATOR = new CabDataParcelCreator();
    private CabData cabData;

    @SuppressWarnings("unused")
    public CabData$$Parcelable(Parcel parcel) {
        // Reads the presence marker written by writeToParcel: -1 means a null CabData was written,
        // and any other value means the full record follows.
        this.cabData = parcel.readInt() == -1 ? null : readCabData(parcel);
    }

    public CabData$$Parcelable(CabData cabData) {
        this.cabData = cabData;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (cabData == null) {
            // -1 marks a null object, and the reader checks for exactly this value before reading
            // further.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabData(cabData, parcel, flags);
        }
    }

    /**
     * Rebuilds CabData by reading the nested record behind its own -1/1 marker and then status,
     * mirroring the order in writeCabData.
     */
    private CabData readCabData(Parcel parcel) {
        CabData result = new CabData();
        result.data = parcel.readInt() == -1 ? null : readData(parcel);
        result.status = parcel.readString();
        return result;
    }

    /**
     * Each read must sit at the same position as its write in writeData; adding, removing or
     * reordering a field on one side only shifts every later value into the wrong field. Booleans
     * come back true only for a stored 1, so any other int reads as false.
     */
    private CabData.CabDataData readData(Parcel parcel) {
        CabData.CabDataData data = new CabData.CabDataData();
        data.id = parcel.readString();
        data.surcharge = parcel.readInt() == -1 ? null : readSurcharge(parcel);
        data.name = parcel.readString();
        data.type = parcel.readString();
        data.isActive = parcel.readInt() == 1;
        data.description = parcel.readString();
        data.plateNumber = parcel.readString();
        data.driverName = parcel.readString();
        data.color = parcel.readString();
        data.model = parcel.readString();
        data.seats = parcel.readInt();
        data.fuelType = parcel.readString();
        data.imageUrl = parcel.readString();
        data.isAvailable = parcel.readInt() == 1;
        data.provider = parcel.readString();
        data.category = parcel.readString();
        data.title = parcel.readString();
        data.subtitle = parcel.readString();
        // Nullable values use two ints: a marker, then the value only if the marker is
        // non-negative. For example, a stored 1, 0 yields false, while a stored -1 yields null and
        // leaves the next value for notes.
        data.isPremium = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        data.notes = parcel.readString();
        data.address = parcel.readString();
        // Same marker scheme: the second readInt runs only when the first result is non-negative,
        // so a null rating consumes one int and a present one consumes two.
        data.rating = parcel.readInt() < 0 ? null : parcel.readInt();
        data.isVerified = parcel.readInt() == 1;
        data.city = parcel.readString();
        data.code = parcel.readString();
        data.reference = parcel.readString();
        data.region = parcel.readString();
        data.url = parcel.readString();
        data.capacity = parcel.readInt() < 0 ? null : parcel.readInt();
        return data;
    }

    private CabData.CabDataSurcharge readSurcharge(Parcel parcel) {
        CabData.CabDataSurcharge surcharge = new CabData.CabDataSurcharge();
        surcharge.name = parcel.readString();
        surcharge.value = parcel.readString();
        surcharge.unit = parcel.readString();
        return surcharge;
    }

    /**
     * Writes the nested record behind a -1/1 presence marker and then status, the order
     * readCabData expects; status is written even when the record is null.
     */
    private void writeCabData(CabData cabData, Parcel parcel, int flags) {
        if (cabData.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(cabData.data, parcel, flags);
        }
        parcel.writeString(cabData.status);
    }

    private void writeData(CabData.CabDataData data, Parcel parcel, int flags) {
        parcel.writeString(data.id);
        if (data.surcharge == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSurcharge(data.surcharge, parcel, flags);
        }
        parcel.writeString(data.name);
        parcel.writeString(data.type);
        // Primitive booleans are stored as 1 or 0 with no marker.
        parcel.writeInt(data.isActive ? 1 : 0);
        parcel.writeString(data.description);
        parcel.writeString(data.plateNumber);
        parcel.writeString(data.driverName);
        parcel.writeString(data.color);
        parcel.writeString(data.model);
        parcel.writeInt(data.seats);
        parcel.writeString(data.fuelType);
        parcel.writeString(data.imageUrl);
        parcel.writeInt(data.isAvailable ? 1 : 0);
        parcel.writeString(data.provider);
        parcel.writeString(data.category);
        parcel.writeString(data.title);
        parcel.writeString(data.subtitle);
        // Boxed values get a marker first so that null survives the round trip: -1 for null,
        // otherwise 1 followed by the value.
        if (data.isPremium == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isPremium ? 1 : 0);
        }
        parcel.writeString(data.notes);
        parcel.writeString(data.address);
        if (data.rating == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.rating);
        }
        parcel.writeInt(data.isVerified ? 1 : 0);
        parcel.writeString(data.city);
        parcel.writeString(data.code);
        parcel.writeString(data.reference);
        parcel.writeString(data.region);
        parcel.writeString(data.url);
        if (data.capacity == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.capacity);
        }
    }

    private void writeSurcharge(CabData.CabDataSurcharge surcharge, Parcel parcel, int flags) {
        parcel.writeString(surcharge.name);
        parcel.writeString(surcharge.value);
        parcel.writeString(surcharge.unit);
    }

    /**
     * Returning 0 declares that the written data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * ParcelWrapper accessor that returns the wrapped CabData, which is null if a null was wrapped
     * or read.
     */
    public CabData getParcel() {
        return cabData;
    }

    /**
     * newArray lets the platform allocate typed arrays when unparceling arrays of this wrapper.
     */
    public static final class CabDataParcelCreator implements Parcelable.Creator<CabData$$Parcelable> {
        public CabData$$Parcelable createFromParcel(Parcel parcel) {
            return new CabData$$Parcelable(parcel);
        }

        @Override
        public CabData$$Parcelable[] newArray(int size) {
            return new CabData$$Parcelable[size];
        }
    }
}
