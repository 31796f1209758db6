/*
 * Lets a BullionSaveAddressResponse travel inside an Android Parcel by writing its fields in a
 * fixed order and reading them back in the same order. An int marker comes before the whole object
 * and before each ExternalMapping: -1 means null and 1 means present. The mapping list is prefixed
 * with its size, or with -1 when the list is null. writeToParcel drives the two write helpers, and
 * the Parcel constructor, reached through CREATOR, mirrors them with the read helpers.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.location.data.CategorySpecificUserAddress;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class BullionSaveAddressResponse$$Parcelable implements Parcelable, ParcelWrapper<BullionSaveAddressResponse> {

    /**
     * Android looks up this static field to rebuild instances from a Parcel; it hands each Parcel
     * to the Parcel constructor.
     */
    public static final BullionSaveAddressResponseCreator CREATOR = new BullionSaveAddressResponseCreator();

    /**
     * The wrapped object may be null, in which case only the -1 marker is written and the object
     * reads back as null.
     */
    private BullionSaveAddressResponse bullionSaveAddressResponse;

    public BullionSaveAddressResponse$$Parcelable(Parcel parcel$$2) {
        // The presence marker must be consumed first so that the field reads start at the same
        // position as the writes.
        this.bullionSaveAddressResponse = parcel$$2.readInt() == -1 ? null : readBullionSaveAddressResponse(parcel$$2);
    }

    public BullionSaveAddressResponse$$Parcelable(BullionSaveAddressResponse bullionSaveAddressResponse) {
        this.bullionSaveAddressResponse = bullionSaveAddressResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The marker written here is the one the Parcel constructor checks before it calls
        // readBullionSaveAddressResponse.
        if (this.bullionSaveAddressResponse == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeBullionSaveAddressResponse(this.bullionSaveAddressResponse, parcel$$0, flags);
        }
    }

    @Override
    public int describeContents() {
        // Only strings, ints and doubles are written and no file descriptors, so no special
        // content flags are reported.
        return 0;
    }

    @Override
    public BullionSaveAddressResponse getParcel() {
    // This is the ParcelWrapper accessor that returns the object restored from, or given to, this
    // wrapper.
    return this.bullionSaveAddressResponse;
}

    /**
     * Fields are read in exactly the order writeBullionSaveAddressResponse writes them, so moving
     * a line on either side shifts every later value. For example, latitude would then be read
     * from locality's bytes.
     */
    private BullionSaveAddressResponse readBullionSaveAddressResponse(Parcel parcel$$2) {
        ArrayList<CategorySpecificUserAddress.ExternalMapping> list$$0;
        BullionSaveAddressResponse bullionSaveAddressResponse$$0 = new BullionSaveAddressResponse();
        bullionSaveAddressResponse$$0.country = parcel$$2.readString();
        bullionSaveAddressResponse$$0.address = parcel$$2.readString();
        bullionSaveAddressResponse$$0.city = parcel$$2.readString();
        bullionSaveAddressResponse$$0.latitude = parcel$$2.readDouble();
        bullionSaveAddressResponse$$0.locality = parcel$$2.readString();
        bullionSaveAddressResponse$$0.vendorServiceable = parcel$$2.readInt();
        // This is the size prefix. A negative value means the list was null; otherwise it is the
        // element count, so 2 means two marked entries follow.
        int int$$1 = parcel$$2.readInt();
        if (int$$1 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<CategorySpecificUserAddress.ExternalMapping>();
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                CategorySpecificUserAddress.ExternalMapping externalMapping$$0;
                // A -1 marker yields a null element, which keeps nulls in their positions and
                // keeps the list length equal to the written size.
                externalMapping$$0 = parcel$$2.readInt() == -1 ? null : readExternalMapping(parcel$$2);
                list$$0.add(externalMapping$$0);
            }
        }

        bullionSaveAddressResponse$$0.externalMappings = list$$0;
        bullionSaveAddressResponse$$0.zipcode = parcel$$2.readString();
        bullionSaveAddressResponse$$0.firstName = parcel$$2.readString();
        bullionSaveAddressResponse$$0.isDefault = parcel$$2.readInt();
        bullionSaveAddressResponse$$0.company = parcel$$2.readString();
        bullionSaveAddressResponse$$0.id = parcel$$2.readString();
        bullionSaveAddressResponse$$0.tag = parcel$$2.readString();
        bullionSaveAddressResponse$$0.state = parcel$$2.readString();
        bullionSaveAddressResponse$$0.category = parcel$$2.readString();
        bullionSaveAddressResponse$$0.landmark = parcel$$2.readString();
        bullionSaveAddressResponse$$0.longitude = parcel$$2.readDouble();
        return bullionSaveAddressResponse$$0;
    }

    /**
     * The three strings are read in the same order writeExternalMapping writes them.
     */
    private CategorySpecificUserAddress.ExternalMapping readExternalMapping(Parcel parcel$$2) {
        CategorySpecificUserAddress.ExternalMapping externalMapping$$1 = new CategorySpecificUserAddress.ExternalMapping();
        externalMapping$$1.externalAddressId = parcel$$2.readString();
        externalMapping$$1.company = parcel$$2.readString();
        externalMapping$$1.tag = parcel$$2.readString();
        return externalMapping$$1;
    }

    private void writeBullionSaveAddressResponse(BullionSaveAddressResponse bullionSaveAddressResponse$$1, Parcel parcel$$1, int flags) {
        parcel$$1.writeString(bullionSaveAddressResponse$$1.country);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.address);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.city);
        parcel$$1.writeDouble(bullionSaveAddressResponse$$1.latitude);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.locality);
        parcel$$1.writeInt(bullionSaveAddressResponse$$1.vendorServiceable);
        // A null list is written as -1 so that it reads back as null, while an empty list writes 0
        // and reads back as an empty list.
        if (bullionSaveAddressResponse$$1.externalMappings == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(bullionSaveAddressResponse$$1.externalMappings.size());
            // Each element gets its own presence marker, so a list can hold null entries.
            for (CategorySpecificUserAddress.ExternalMapping externalMapping$$0 : bullionSaveAddressResponse$$1.externalMappings) {
                if (externalMapping$$0 == null) {
                    parcel$$1.writeInt(-1);
                } else {
                    parcel$$1.writeInt(1);
                    // The flags are passed along, but writeExternalMapping does not use them.
                    writeExternalMapping(externalMapping$$0, parcel$$1, flags/* ignored */);
                }
            }
        }
        parcel$$1.writeString(bullionSaveAddressResponse$$1.zipcode);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.firstName);
        parcel$$1.writeInt(bullionSaveAddressResponse$$1.isDefault);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.company);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.id);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.tag);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.state);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.category);
        parcel$$1.writeString(bullionSaveAddressResponse$$1.landmark);
        // Longitude is the last value, and readBullionSaveAddressResponse reads it last.
        parcel$$1.writeDouble(bullionSaveAddressResponse$$1.longitude);
    }

    private void writeExternalMapping(CategorySpecificUserAddress.ExternalMapping externalMapping$$2, Parcel parcel$$3, int flags/* ignored */) {
        parcel$$3.writeString(externalMapping$$2.externalAddressId);
        parcel$$3.writeString(externalMapping$$2.company);
        parcel$$3.writeString(externalMapping$$2.tag);
    }

    public static final class BullionSaveAddressResponseCreator implements Creator<BullionSaveAddressResponse$$Parcelable> {
        @Override
        public BullionSaveAddressResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new BullionSaveAddressResponse$$Parcelable(parcel$$0);
        }

        @Override
        public BullionSaveAddressResponse$$Parcelable[] newArray(int size) {
            // Parcel uses this to allocate typed arrays when it reads arrays of these wrappers.
            return new BullionSaveAddressResponse$$Parcelable[size];
        }
    }

}
