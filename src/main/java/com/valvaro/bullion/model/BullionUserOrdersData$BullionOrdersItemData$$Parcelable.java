/*
 * Wraps a single BullionOrdersItemData so it can pass through an Android Parcel on its own,
 * outside a BullionUserOrdersData. A -1 marker stands for a null item, and 1 stands for a present
 * one followed by six strings. readBullionOrdersItemData reads those strings in the same order
 * writeBullionOrdersItemData wrote them. The item body uses the same field order as the one inside
 * the BullionUserOrdersData wrapper.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionUserOrdersData$BullionOrdersItemData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData> {

    /**
     * The wrapped item, or null after wrapping null or reading a -1 marker.
     */
    private com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData bullionOrdersItemData$$8;

    /**
     * -1 gives a null item. Any other value means the six strings follow.
     */
    public BullionUserOrdersData$BullionOrdersItemData$$Parcelable(Parcel parcel$$34) {
        bullionOrdersItemData$$8 = parcel$$34.readInt() == -1 ? null : readBullionOrdersItemData(parcel$$34);
    }

    public BullionUserOrdersData$BullionOrdersItemData$$Parcelable(com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData bullionOrdersItemData$$10) {
        bullionOrdersItemData$$8 = bullionOrdersItemData$$10;
    }

    @Override
    public void writeToParcel(Parcel parcel$$35, int flags) {
        // The marker lets a null item be written and read back as null without a body.
        if (bullionOrdersItemData$$8 == null) {
            parcel$$35.writeInt(-1);
        } else {
            parcel$$35.writeInt(1);
            writeBullionOrdersItemData(bullionOrdersItemData$$8, parcel$$35, flags);
        }
    }

    /**
     * iconUrl is not restored, so it is null on the rebuilt item.
     */
    private com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData readBullionOrdersItemData(Parcel parcel$$36) {
        com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData bullionOrdersItemData$$9 = new com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData();
        bullionOrdersItemData$$9.amount = parcel$$36.readString();
        bullionOrdersItemData$$9.subtext = parcel$$36.readString();
        bullionOrdersItemData$$9.quantity = parcel$$36.readString();
        bullionOrdersItemData$$9.orderId = parcel$$36.readString();
        bullionOrdersItemData$$9.text = parcel$$36.readString();
        bullionOrdersItemData$$9.itemType = parcel$$36.readString();
        return bullionOrdersItemData$$9;
    }

    /**
     * The order amount, subtext, quantity, orderId, text, itemType must stay in step with
     * readBullionOrdersItemData, because the Parcel carries no field names.
     */
    private void writeBullionOrdersItemData(com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData bullionOrdersItemData$$11, Parcel parcel$$39, int flags) {
        parcel$$39.writeString(bullionOrdersItemData$$11.amount);
        parcel$$39.writeString(bullionOrdersItemData$$11.subtext);
        parcel$$39.writeString(bullionOrdersItemData$$11.quantity);
        parcel$$39.writeString(bullionOrdersItemData$$11.orderId);
        parcel$$39.writeString(bullionOrdersItemData$$11.text);
        parcel$$39.writeString(bullionOrdersItemData$$11.itemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData getParcel() {
        return bullionOrdersItemData$$8;
    }

    /**
     * Static creator that Android looks up to rebuild this wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<BullionUserOrdersData$BullionOrdersItemData$$Parcelable> {

        @Override
        public BullionUserOrdersData$BullionOrdersItemData$$Parcelable createFromParcel(Parcel parcel$$33) {
            return new BullionUserOrdersData$BullionOrdersItemData$$Parcelable(parcel$$33);
        }

        @Override
        public BullionUserOrdersData$BullionOrdersItemData$$Parcelable[] newArray(int size) {
            return new BullionUserOrdersData$BullionOrdersItemData$$Parcelable[size];
        }
    }
}
