/*
 * Parceler wrapper for a single bank entry, used when a BankData is parceled on its own rather
 * than inside a listing. It writes a -1 or 1 presence marker and then the address, name and ifsc
 * strings. The Parcel constructor reads them back in the same order. The layout for one entry
 * matches the per-element layout in the listing wrapper, but each class keeps its own copy of the
 * read and write code.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionBankListingModel$BankData$$Parcelable implements Parcelable, ParcelWrapper<BullionBankListingModel.BankData> {

    private BullionBankListingModel.BankData bankData$$0;
    public static final BullionBankListingModelBankDataParcelCreator CREATOR = new BullionBankListingModelBankDataParcelCreator();

    public BullionBankListingModel$BankData$$Parcelable(Parcel parcel) {
        BullionBankListingModel.BankData bankData$$2;
        // A marker of -1 restores a null entry, and any other value is read as present.
        if (parcel.readInt() == -1) {
            bankData$$2 = null;
        } else {
            bankData$$2 = readBankData(parcel);
        }
        this.bankData$$0 = bankData$$2;
    }

    public BullionBankListingModel$BankData$$Parcelable(BullionBankListingModel.BankData bankData) {
        this.bankData$$0 = bankData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (bankData$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBankData(bankData$$0, parcel, flags);
    }

    /**
     * Parcel keeps no field names, so this order must follow writeBankData. A mismatch would
     * silently swap address, name and ifsc.
     */
    private BullionBankListingModel.BankData readBankData(Parcel parcel) {
        BullionBankListingModel.BankData bankData = new BullionBankListingModel.BankData();
        bankData.address = parcel.readString();
        bankData.name = parcel.readString();
        bankData.ifsc = parcel.readString();
        return bankData;
    }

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
    public BullionBankListingModel.BankData getParcel() {
        return bankData$$0;
    }

    public static final class BullionBankListingModelBankDataParcelCreator implements Creator<BullionBankListingModel$BankData$$Parcelable> {

        @Override
        public BullionBankListingModel$BankData$$Parcelable[] newArray(int size) {
            return new BullionBankListingModel$BankData$$Parcelable[size];
        }

        @Override
        public BullionBankListingModel$BankData$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionBankListingModel$BankData$$Parcelable(parcel);
        }
    }
}
