/*
 * Converts a standalone CabData.CabDataData record, with its optional surcharge, to and from an
 * Android Parcel. writeToParcel writes a presence marker and then calls writeData, which calls
 * writeSurcharge. The Parcel constructor reverses this through readData and readSurcharge. The
 * layout matches the one used for the nested record in CabData$$Parcelable, and the read order
 * must track the write order exactly. CREATOR lets the platform rebuild wrappers, and getParcel
 * returns the wrapped record.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$Data$$Parcelable implements Parcelable, ParcelWrapper<CabData.CabDataData> {
    /**
     * The platform resolves this static creator by name when unparceling.
     */
    public static final CabDataDataParcelCreator CREATOR = new CabDataDataParcelCreator();
    private CabData.CabDataData data;

    @SuppressWarnings("unused")
    public CabData$Data$$Parcelable(Parcel parcel) {
        // -1 signals that a null record was written, and anything else means the fields follow.
        this.data = parcel.readInt() == -1 ? null : readData(parcel);
    }

    public CabData$Data$$Parcelable(CabData.CabDataData data) {
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    /**
     * Fields are read in the order writeData writes them; any mismatch shifts all later values
     * into the wrong fields.
     */
    private CabData.CabDataData readData(Parcel parcel) {
        CabData.CabDataData result = new CabData.CabDataData();
        result.id = parcel.readString();
        // The surcharge is optional, so its three strings are read only when the marker is not -1.
        result.surcharge = parcel.readInt() == -1 ? null : readSurcharge(parcel);
        result.name = parcel.readString();
        result.type = parcel.readString();
        result.isActive = parcel.readInt() == 1;
        result.description = parcel.readString();
        result.plateNumber = parcel.readString();
        result.driverName = parcel.readString();
        result.color = parcel.readString();
        result.model = parcel.readString();
        result.seats = parcel.readInt();
        result.fuelType = parcel.readString();
        result.imageUrl = parcel.readString();
        result.isAvailable = parcel.readInt() == 1;
        result.provider = parcel.readString();
        result.category = parcel.readString();
        result.title = parcel.readString();
        result.subtitle = parcel.readString();
        // Nullable Boolean uses a two-int encoding of marker then value. A marker of 1 followed by
        // 1 gives true, while a marker of -1 gives null and consumes only one int.
        result.isPremium = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        result.notes = parcel.readString();
        result.address = parcel.readString();
        // The nullable rating uses the same encoding, as does capacity below.
        result.rating = parcel.readInt() < 0 ? null : parcel.readInt();
        result.isVerified = parcel.readInt() == 1;
        result.city = parcel.readString();
        result.code = parcel.readString();
        result.reference = parcel.readString();
        result.region = parcel.readString();
        result.url = parcel.readString();
        result.capacity = parcel.readInt() < 0 ? null : parcel.readInt();
        return result;
    }

    private CabData.CabDataSurcharge readSurcharge(Parcel parcel) {
        CabData.CabDataSurcharge surcharge = new CabData.CabDataSurcharge();
        surcharge.name = parcel.readString();
        surcharge.value = parcel.readString();
        surcharge.unit = parcel.readString();
        return surcharge;
    }

    /**
     * The write order here defines the layout that readData depends on.
     */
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
        // Primitive booleans become 1 or 0, and readData treats only 1 as true.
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
        // The -1 marker lets null survive; otherwise 1 is written and then the value.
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
     * Returning 0 declares that there are no file descriptors in the written data.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped record, which may be null.
     */
    public CabData.CabDataData getParcel() {
        return data;
    }

    /**
     * The platform calls this creator to rebuild single wrappers and to allocate wrapper arrays.
     */
    public static final class CabDataDataParcelCreator implements Parcelable.Creator<CabData$Data$$Parcelable> {
        public CabData$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new CabData$Data$$Parcelable(parcel);
        }

        @Override
        public CabData$Data$$Parcelable[] newArray(int size) {
            return new CabData$Data$$Parcelable[size];
        }
    }
}
