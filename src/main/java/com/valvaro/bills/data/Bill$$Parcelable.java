/*
 * Carries a Bill through an Android Parcel for Parceler. writeToParcel writes a -1/1 presence flag
 * and then the thirteen fields, and the parcel constructor reads the flag and the fields back in
 * the same order. getParcel returns the wrapped bill, and CREATOR is how Android rebuilds the
 * wrapper.
 */
package com.valvaro.bills.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class Bill$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.bills.data.Bill> {

    public static final Creator CREATOR = new Creator();
    private com.valvaro.bills.data.Bill bill;

    public Bill$$Parcelable(android.os.Parcel parcel) {
        // A flag of -1 restores null; any other flag means a full bill follows.
        bill = parcel.readInt() == -1 ? null : readBill(parcel);
    }

    public Bill$$Parcelable(com.valvaro.bills.data.Bill bill) {
        this.bill = bill;
    }

    @Override
    public com.valvaro.bills.data.Bill getParcel() {
        return bill;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (bill == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBill(bill, parcel, flags);
        }
    }

    private com.valvaro.bills.data.Bill readBill(android.os.Parcel parcel) {
        com.valvaro.bills.data.Bill bill = new com.valvaro.bills.data.Bill();
        bill.amount = parcel.readString();
        bill.productId = parcel.readString();
        bill.billType = parcel.readString();
        bill.externalBillerId = parcel.readString();
        bill.dueStatus = parcel.readString();
        bill.billerName = parcel.readString();
        bill.dueDays = parcel.readString();
        bill.accountId = parcel.readString();
        bill.companyId = parcel.readString();
        bill.colour = parcel.readString();
        // isBillFetched is the only non-string field; it is stored as 1 for true and 0 for false,
        // and any value other than 1 reads back as false.
        bill.isBillFetched = parcel.readInt() == 1;
        bill.billId = parcel.readString();
        bill.category = parcel.readString();
        return bill;
    }

    // The order here must match readBill field for field. A field added to Bill must be inserted
    // at the same position in both methods, or later strings shift into the wrong fields.
    private void writeBill(com.valvaro.bills.data.Bill bill, android.os.Parcel parcel, int flags) {
        parcel.writeString(bill.amount);
        parcel.writeString(bill.productId);
        parcel.writeString(bill.billType);
        parcel.writeString(bill.externalBillerId);
        parcel.writeString(bill.dueStatus);
        parcel.writeString(bill.billerName);
        parcel.writeString(bill.dueDays);
        parcel.writeString(bill.accountId);
        parcel.writeString(bill.companyId);
        parcel.writeString(bill.colour);
        parcel.writeInt(bill.isBillFetched ? 1 : 0);
        parcel.writeString(bill.billId);
        parcel.writeString(bill.category);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public Bill$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Bill$$Parcelable(parcel);
        }

        @Override
        public Bill$$Parcelable[] newArray(int size) {
            return new Bill$$Parcelable[size];
        }

    }

}
