/*
 * Carries a Bill through a Parcel, writing a marker of -1 for null or 1 for present, then twelve
 * strings and the paid flag as an int. writeBill writes these in a fixed sequence and readBill
 * reads them back in the same sequence, so any field added or moved must change both methods
 * identically.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Bill$$Parcelable implements Parcelable, org.parceler.ParcelWrapper {
    private Bill bill;

    public static final Creator CREATOR = new Creator();

    @Override
    public Object getParcel() {
        return bill;
    }

    public Bill$$Parcelable(Parcel in) {
        // Any marker other than -1 is treated as present, and the Bill fields are read straight
        // after it.
        bill = in.readInt() == -1 ? null : readBill(in);
    }

    public Bill$$Parcelable(Bill bill) {
        this.bill = bill;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (bill == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBill(bill, parcel, flags);
        }
    }

    private Bill readBill(Parcel parcel) {
        Bill result = new Bill();
        result.amount = parcel.readString();
        result.billerId = parcel.readString();
        result.updatedAt = parcel.readString();
        result.createdAt = parcel.readString();
        result.billPeriod = parcel.readString();
        result.billNumber = parcel.readString();
        result.status = parcel.readString();
        result.customerName = parcel.readString();
        result.billId = parcel.readString();
        result.accountNumber = parcel.readString();
        // The boolean is carried as an int, so 1 reads back as true, and any other value,
        // including the 0 written for false, reads back as false.
        int paidFlag;
        paidFlag = parcel.readInt();
        result.paid = paidFlag == 1;
        result.billDate = parcel.readString();
        result.dueDate = parcel.readString();
        return result;
    }

    /**
     * The write order must match readBill; paid sits between accountNumber and billDate, so moving
     * it on one side only would make the reader take a string slot as the flag.
     */
    private void writeBill(Bill bill, Parcel parcel, int flags) {
        parcel.writeString(bill.amount);
        parcel.writeString(bill.billerId);
        parcel.writeString(bill.updatedAt);
        parcel.writeString(bill.createdAt);
        parcel.writeString(bill.billPeriod);
        parcel.writeString(bill.billNumber);
        parcel.writeString(bill.status);
        parcel.writeString(bill.customerName);
        parcel.writeString(bill.billId);
        parcel.writeString(bill.accountNumber);
        parcel.writeInt(bill.paid ? 1 : 0);
        parcel.writeString(bill.billDate);
        parcel.writeString(bill.dueDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Bill getBill() {
        return bill;
    }

    public static final class Creator implements Parcelable.Creator<Bill$$Parcelable> {
        @Override
        public Bill$$Parcelable createFromParcel(Parcel parcel) {
            return new Bill$$Parcelable(parcel);
        }

        @Override
        public Bill$$Parcelable[] newArray(int size) {
            return new Bill$$Parcelable[size];
        }
    }
}
