/*
 * Wraps a single BullionOrdersTabData for an Android Parcel. It writes -1 for null, or 1 followed
 * by title, itemType and iconUrl. Reading checks the marker, then passes the first two strings to
 * the tab's two-argument constructor and sets iconUrl afterward. The write order and the read
 * order must match string for string.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionUserOrdersData$BullionOrdersTabData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData> {

    /**
     * The wrapped tab, or null after wrapping null or reading a -1 marker.
     */
    private com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData bullionOrdersTabData$$4;

    /**
     * -1 gives a null tab. Any other value means three strings follow.
     */
    public BullionUserOrdersData$BullionOrdersTabData$$Parcelable(Parcel parcel$$10) {
        bullionOrdersTabData$$4 = parcel$$10.readInt() == -1 ? null : readBullionOrdersTabData(parcel$$10);
    }

    public BullionUserOrdersData$BullionOrdersTabData$$Parcelable(com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData bullionOrdersTabData$$6) {
        bullionOrdersTabData$$4 = bullionOrdersTabData$$6;
    }

    @Override
    public void writeToParcel(Parcel parcel$$11, int flags) {
        if (bullionOrdersTabData$$4 == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeBullionOrdersTabData(bullionOrdersTabData$$4, parcel$$11, flags);
        }
    }

    private com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData readBullionOrdersTabData(Parcel parcel$$12) {
        // title and itemType are held in locals because the tab is built through its constructor,
        // which takes them in that order.
        String string$$0 = parcel$$12.readString();
        String string$$1 = parcel$$12.readString();
        com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData bullionOrdersTabData$$5 = new com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData(string$$0, string$$1);
        bullionOrdersTabData$$5.iconUrl = parcel$$12.readString();
        return bullionOrdersTabData$$5;
    }

    /**
     * title comes before itemType here to match the constructor argument order used by the reader.
     */
    private void writeBullionOrdersTabData(com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData bullionOrdersTabData$$7, Parcel parcel$$15, int flags) {
        parcel$$15.writeString(bullionOrdersTabData$$7.title);
        parcel$$15.writeString(bullionOrdersTabData$$7.itemType);
        parcel$$15.writeString(bullionOrdersTabData$$7.iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData getParcel() {
        return bullionOrdersTabData$$4;
    }

    /**
     * Static creator that Android uses to rebuild this wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<BullionUserOrdersData$BullionOrdersTabData$$Parcelable> {

        @Override
        public BullionUserOrdersData$BullionOrdersTabData$$Parcelable createFromParcel(Parcel parcel$$9) {
            return new BullionUserOrdersData$BullionOrdersTabData$$Parcelable(parcel$$9);
        }

        @Override
        public BullionUserOrdersData$BullionOrdersTabData$$Parcelable[] newArray(int size) {
            return new BullionUserOrdersData$BullionOrdersTabData$$Parcelable[size];
        }
    }
}
