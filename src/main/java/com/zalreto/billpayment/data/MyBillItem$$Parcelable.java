/*
 * Carries a MyBillData through an Android Parcel. writeToParcel writes a presence marker, then
 * writeItem writes ten strings from billerId to logoUrl, and the Parcel constructor reads them
 * back in the same order through readItem. Fields are matched by position only, so adding or
 * reordering a field means editing writeItem and readItem together.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyBillItem$$Parcelable
        implements Parcelable, ParcelWrapper<MyBillData> {
    private MyBillData item;

    public MyBillItem$$Parcelable(Parcel parcel) {
        // A -1 marker yields a null bill without reading further; the 1 that writeToParcel writes
        // means ten strings follow.
        this.item = parcel.readInt() == -1 ? null : readItem(parcel);
    }

    public MyBillItem$$Parcelable(MyBillData item) {
        this.item = item;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItem(this.item, parcel, flags);
        }
    }

    private void writeItem(MyBillData bill, Parcel parcel, int flags) {
        parcel.writeString(bill.billerId);
        parcel.writeString(bill.billerName);
        parcel.writeString(bill.billNumber);
        // amount and dueDate travel as plain strings, so their text passes through unchanged and
        // is never parsed here.
        parcel.writeString(bill.amount);
        parcel.writeString(bill.dueDate);
        parcel.writeString(bill.status);
        parcel.writeString(bill.billId);
        parcel.writeString(bill.customerName);
        parcel.writeString(bill.category);
        parcel.writeString(bill.logoUrl);
    }

    public MyBillData getParcel() {
        return this.item;
    }

    private MyBillData readItem(Parcel parcel) {
        MyBillData bill = new MyBillData();
        bill.billerId = parcel.readString();
        bill.billerName = parcel.readString();
        bill.billNumber = parcel.readString();
        bill.amount = parcel.readString();
        bill.dueDate = parcel.readString();
        bill.status = parcel.readString();
        bill.billId = parcel.readString();
        bill.customerName = parcel.readString();
        bill.category = parcel.readString();
        bill.logoUrl = parcel.readString();
        return bill;
    }

    /**
     * The framework uses CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<MyBillItem$$Parcelable> CREATOR = new Parcelable.Creator<MyBillItem$$Parcelable>() {
        public MyBillItem$$Parcelable createFromParcel(Parcel parcel) {
            return new MyBillItem$$Parcelable(parcel);
        }
        public MyBillItem$$Parcelable[] newArray(int size) {
            return new MyBillItem$$Parcelable[size];
        }
    };
}
