/*
 * Parceler wrapper that writes a BullionBankListingModel and its bank list into a Parcel and
 * rebuilds both from one. Markers nest on three levels. An outer -1 or 1 marks the model itself,
 * then the list size or -1 marks a null list, then a -1 or 1 before each entry lets null elements
 * survive the round trip. Each entry's address, name and ifsc are written and read in the same
 * order. The nested creator is what Android calls to rebuild the wrapper.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionBankListingModel$$Parcelable implements Parcelable, ParcelWrapper<BullionBankListingModel> {

    private BullionBankListingModel bullionBankListingModel$$0;
    public static final BullionBankListingModelParcelCreator CREATOR = new BullionBankListingModelParcelCreator();

    public BullionBankListingModel$$Parcelable(Parcel parcel) {
        BullionBankListingModel bullionBankListingModel$$2;
        if (parcel.readInt() == -1) {
            bullionBankListingModel$$2 = null;
        } else {
            bullionBankListingModel$$2 = readBullionBankListingModel(parcel);
        }
        this.bullionBankListingModel$$0 = bullionBankListingModel$$2;
    }

    public BullionBankListingModel$$Parcelable(BullionBankListingModel bullionBankListingModel) {
        this.bullionBankListingModel$$0 = bullionBankListingModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (bullionBankListingModel$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBullionBankListingModel(bullionBankListingModel$$0, parcel, flags);
    }

    private BullionBankListingModel readBullionBankListingModel(Parcel parcel) {
        ArrayList<BullionBankListingModel.BankData> arrayList;
        BullionBankListingModel bullionBankListingModel = new BullionBankListingModel();
        // The size is the count written by writeBullionBankListingModel, and any negative value
        // means the list was null. A size of 0 gives an empty, non-null list. Example: the list
        // [A, null] is written as 2, then 1 and A's three strings, then -1 for the null element.
        int size = parcel.readInt();
        if (size < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Each element has its own marker, so a null entry is restored as null instead of
                // consuming three strings meant for the next entry.
                arrayList.add(parcel.readInt() == -1 ? null : readBankData(parcel));
            }
        }
        bullionBankListingModel.bankData = arrayList;
        return bullionBankListingModel;
    }

    private BullionBankListingModel.BankData readBankData(Parcel parcel) {
        BullionBankListingModel.BankData bankData = new BullionBankListingModel.BankData();
        bankData.address = parcel.readString();
        bankData.name = parcel.readString();
        bankData.ifsc = parcel.readString();
        return bankData;
    }

    private void writeBullionBankListingModel(BullionBankListingModel bullionBankListingModel, Parcel parcel, int flags) {
        // A null list is written as -1 alone, which readBullionBankListingModel sees through its
        // size < 0 branch.
        if (bullionBankListingModel.bankData == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(bullionBankListingModel.bankData.size());
        for (BullionBankListingModel.BankData bankData : bullionBankListingModel.bankData) {
            if (bankData == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writeBankData(bankData, parcel, flags);
            }
        }
    }

    /**
     * The string order address, name, ifsc must stay the same as in readBankData.
     */
    private void writeBankData(BullionBankListingModel.BankData bankData, Parcel parcel, int flags) {
        parcel.writeString(bankData.address);
        parcel.writeString(bankData.name);
        parcel.writeString(bankData.ifsc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BullionBankListingModel getParcel() {
        return bullionBankListingModel$$0;
    }

    public static final class BullionBankListingModelParcelCreator implements Creator<BullionBankListingModel$$Parcelable> {

        @Override
        public BullionBankListingModel$$Parcelable[] newArray(int size) {
            return new BullionBankListingModel$$Parcelable[size];
        }

        @Override
        public BullionBankListingModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionBankListingModel$$Parcelable(parcel);
        }
    }
}
