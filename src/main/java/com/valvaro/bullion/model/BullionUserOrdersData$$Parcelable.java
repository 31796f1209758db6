/*
 * Carries a BullionUserOrdersData through an Android Parcel inside a Parcelable wrapper.
 * writeToParcel writes a presence marker, then writeBullionUserOrdersData writes the tab list
 * followed by the item list. Each list is a count plus a marker for each element, and the Parcel
 * constructor reads them back in the same order. Tabs are rebuilt through their two-argument
 * constructor and items through the no-argument one, so each read method must match its write
 * method field for field.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionUserOrdersData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionUserOrdersData> {

    /**
     * The wrapped orders data. It is null after wrapping null or after reading a -1 marker.
     */
    private com.valvaro.bullion.model.BullionUserOrdersData bullionUserOrdersData$$6;

    /**
     * A leading -1 produces null. Any other int means a body follows.
     */
    public BullionUserOrdersData$$Parcelable(Parcel parcel$$20) {
        bullionUserOrdersData$$6 = parcel$$20.readInt() == -1 ? null : readBullionUserOrdersData(parcel$$20);
    }

    public BullionUserOrdersData$$Parcelable(com.valvaro.bullion.model.BullionUserOrdersData bullionUserOrdersData$$8) {
        bullionUserOrdersData$$6 = bullionUserOrdersData$$8;
    }

    @Override
    public void writeToParcel(Parcel parcel$$21, int flags) {
        if (bullionUserOrdersData$$6 == null) {
            parcel$$21.writeInt(-1);
        } else {
            parcel$$21.writeInt(1);
            writeBullionUserOrdersData(bullionUserOrdersData$$6, parcel$$21, flags);
        }
    }

    private com.valvaro.bullion.model.BullionUserOrdersData readBullionUserOrdersData(Parcel parcel$$22) {
        com.valvaro.bullion.model.BullionUserOrdersData bullionUserOrdersData$$7 = new com.valvaro.bullion.model.BullionUserOrdersData();
        // Tabs come first. A negative count gives a null tabList, and 0 gives an empty one.
        int int$$3 = parcel$$22.readInt();
        java.util.ArrayList<com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData> list$$3 = int$$3 < 0 ? null : new java.util.ArrayList<com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData>();
        if (list$$3 != null) {
            for (int i = 0; i < int$$3; i++) {
                list$$3.add(parcel$$22.readInt() == -1 ? null : readBullionOrdersTabData(parcel$$22));
            }
        }
        bullionUserOrdersData$$7.tabList = list$$3;
        // The item count comes directly after the last tab's strings, so the tab section must be
        // read in full before this count is read.
        int int$$4 = parcel$$22.readInt();
        java.util.ArrayList<com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData> list$$4 = int$$4 < 0 ? null : new java.util.ArrayList<com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData>();
        if (list$$4 != null) {
            for (int i = 0; i < int$$4; i++) {
                list$$4.add(parcel$$22.readInt() == -1 ? null : readBullionOrdersItemData(parcel$$22));
            }
        }
        bullionUserOrdersData$$7.listData = list$$4;
        return bullionUserOrdersData$$7;
    }

    private com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData readBullionOrdersTabData(Parcel parcel$$23) {
        // title and itemType are read into locals first because BullionOrdersTabData is built
        // through its two-argument constructor. They are passed in the order that constructor
        // declares, and iconUrl is set afterward because it is not a constructor parameter.
        String string$$0 = parcel$$23.readString();
        String string$$1 = parcel$$23.readString();
        com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData bullionOrdersTabData$$1 = new com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData(string$$0, string$$1);
        bullionOrdersTabData$$1.iconUrl = parcel$$23.readString();
        return bullionOrdersTabData$$1;
    }

    /**
     * Reads six strings in write order. itemType, inherited from BullionOrdersListFilterType,
     * comes last. iconUrl is never read, so it stays null on the rebuilt item.
     */
    private com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData readBullionOrdersItemData(Parcel parcel$$29) {
        com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData bullionOrdersItemData$$1 = new com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData();
        bullionOrdersItemData$$1.amount = parcel$$29.readString();
        bullionOrdersItemData$$1.subtext = parcel$$29.readString();
        bullionOrdersItemData$$1.quantity = parcel$$29.readString();
        bullionOrdersItemData$$1.orderId = parcel$$29.readString();
        bullionOrdersItemData$$1.text = parcel$$29.readString();
        bullionOrdersItemData$$1.itemType = parcel$$29.readString();
        return bullionOrdersItemData$$1;
    }

    /**
     * Example: two tabs and an empty item list write 2, then 1 and three tab strings, then 1 and
     * three tab strings, then 0.
     */
    private void writeBullionUserOrdersData(com.valvaro.bullion.model.BullionUserOrdersData bullionUserOrdersData$$9, Parcel parcel$$25, int flags) {
        if (bullionUserOrdersData$$9.tabList == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(bullionUserOrdersData$$9.tabList.size());
            for (com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData bullionOrdersTabData : bullionUserOrdersData$$9.tabList) {
                if (bullionOrdersTabData == null) {
                    parcel$$25.writeInt(-1);
                } else {
                    parcel$$25.writeInt(1);
                    writeBullionOrdersTabData(bullionOrdersTabData, parcel$$25, flags);
                }
            }
        }
        if (bullionUserOrdersData$$9.listData == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(bullionUserOrdersData$$9.listData.size());
            for (com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData bullionOrdersItemData : bullionUserOrdersData$$9.listData) {
                if (bullionOrdersItemData == null) {
                    parcel$$25.writeInt(-1);
                } else {
                    parcel$$25.writeInt(1);
                    writeBullionOrdersItemData(bullionOrdersItemData, parcel$$25, flags);
                }
            }
        }
    }

    /**
     * Writes title and itemType in the constructor's argument order, then iconUrl, matching
     * readBullionOrdersTabData.
     */
    private void writeBullionOrdersTabData(com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersTabData bullionOrdersTabData$$2, Parcel parcel$$26, int flags) {
        parcel$$26.writeString(bullionOrdersTabData$$2.title);
        parcel$$26.writeString(bullionOrdersTabData$$2.itemType);
        parcel$$26.writeString(bullionOrdersTabData$$2.iconUrl);
    }

    /**
     * iconUrl is not written, so it does not survive the round trip. Only these six strings are
     * carried.
     */
    private void writeBullionOrdersItemData(com.valvaro.bullion.model.BullionUserOrdersData.BullionOrdersItemData bullionOrdersItemData$$2, Parcel parcel$$32, int flags) {
        parcel$$32.writeString(bullionOrdersItemData$$2.amount);
        parcel$$32.writeString(bullionOrdersItemData$$2.subtext);
        parcel$$32.writeString(bullionOrdersItemData$$2.quantity);
        parcel$$32.writeString(bullionOrdersItemData$$2.orderId);
        parcel$$32.writeString(bullionOrdersItemData$$2.text);
        parcel$$32.writeString(bullionOrdersItemData$$2.itemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionUserOrdersData getParcel() {
        return bullionUserOrdersData$$6;
    }

    /**
     * Static creator that Android uses to rebuild this wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<BullionUserOrdersData$$Parcelable> {

        @Override
        public BullionUserOrdersData$$Parcelable createFromParcel(Parcel parcel$$19) {
            return new BullionUserOrdersData$$Parcelable(parcel$$19);
        }

        @Override
        public BullionUserOrdersData$$Parcelable[] newArray(int size) {
            return new BullionUserOrdersData$$Parcelable[size];
        }
    }
}
