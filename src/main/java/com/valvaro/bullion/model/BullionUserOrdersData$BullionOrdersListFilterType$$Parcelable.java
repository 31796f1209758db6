/*
 * Wraps a BullionOrdersListFilterType for an Android Parcel. It writes -1 for null, or 1 followed
 * by the single itemType string. Reading reverses this: the constructor checks the marker, and
 * readBullionOrdersListFilterType sets itemType on a new base-type instance. Only itemType is
 * written, so a subclass instance passed in comes back as the plain base type with its other
 * fields dropped.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionUserOrdersData$BullionOrdersListFilterType$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersListFilterType> {

    /**
     * The wrapped filter type, or null.
     */
    private com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersListFilterType bullionOrdersListFilterType$$2;

    /**
     * -1 gives null. Any other value means one string follows.
     */
    public BullionUserOrdersData$BullionOrdersListFilterType$$Parcelable(Parcel parcel$$4) {
        bullionOrdersListFilterType$$2 = parcel$$4.readInt() == -1 ? null : readBullionOrdersListFilterType(parcel$$4);
    }

    public BullionUserOrdersData$BullionOrdersListFilterType$$Parcelable(com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersListFilterType bullionOrdersListFilterType$$4) {
        bullionOrdersListFilterType$$2 = bullionOrdersListFilterType$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        if (bullionOrdersListFilterType$$2 == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeBullionOrdersListFilterType(bullionOrdersListFilterType$$2, parcel$$5, flags);
        }
    }

    private com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersListFilterType readBullionOrdersListFilterType(Parcel parcel$$6) {
        // Always builds the base class, whatever type was written.
        com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersListFilterType bullionOrdersListFilterType$$3 = new com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersListFilterType();
        bullionOrdersListFilterType$$3.itemType = parcel$$6.readString();
        return bullionOrdersListFilterType$$3;
    }

    private void writeBullionOrdersListFilterType(com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersListFilterType bullionOrdersListFilterType$$5, Parcel parcel$$9, int flags) {
        // The only field carried, matching the single readString in the reader.
        parcel$$9.writeString(bullionOrdersListFilterType$$5.itemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersListFilterType getParcel() {
        return bullionOrdersListFilterType$$2;
    }

    /**
     * Static creator that Android uses to rebuild this wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<BullionUserOrdersData$BullionOrdersListFilterType$$Parcelable> {

        @Override
        public BullionUserOrdersData$BullionOrdersListFilterType$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new BullionUserOrdersData$BullionOrdersListFilterType$$Parcelable(parcel$$3);
        }

        @Override
        public BullionUserOrdersData$BullionOrdersListFilterType$$Parcelable[] newArray(int size) {
            return new BullionUserOrdersData$BullionOrdersListFilterType$$Parcelable[size];
        }
    }
}
