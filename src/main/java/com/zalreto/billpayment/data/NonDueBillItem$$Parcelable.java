/*
 * Moves a NonDueBillData through an Android Parcel using the same presence marker and ten-string
 * layout as MyBillItem$$Parcelable. writeToParcel and writeItem produce the sequence, and the
 * Parcel constructor with readItem consumes it in identical order. Because each field is
 * identified only by its position, the two methods have to change together.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NonDueBillItem$$Parcelable
        implements Parcelable, ParcelWrapper<NonDueBillData> {
    private NonDueBillData item;

    public NonDueBillItem$$Parcelable(Parcel parcel) {
        // Reading -1 leaves the wrapped bill null; any other marker leads to reading all ten
        // strings.
        this.item = parcel.readInt() == -1 ? null : readItem(parcel);
    }

    public NonDueBillItem$$Parcelable(NonDueBillData item) {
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

    private void writeItem(NonDueBillData bill, Parcel parcel, int flags) {
        parcel.writeString(bill.billerId);
        parcel.writeString(bill.billerName);
        parcel.writeString(bill.billNumber);
        // amount and dueDate are carried as strings and copied as they are, with no parsing or
        // validation.
        parcel.writeString(bill.amount);
        parcel.writeString(bill.dueDate);
        parcel.writeString(bill.status);
        parcel.writeString(bill.billId);
        parcel.writeString(bill.customerName);
        parcel.writeString(bill.category);
        parcel.writeString(bill.logoUrl);
    }

    public NonDueBillData getParcel() {
        return this.item;
    }

    /**
     * Builds a fresh NonDueBillData and fills its fields in the order writeItem wrote them.
     */
    private NonDueBillData readItem(Parcel parcel) {
        NonDueBillData bill = new NonDueBillData();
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
     * The framework calls createFromParcel through CREATOR to restore the wrapper.
     */
    public static final Parcelable.Creator<NonDueBillItem$$Parcelable> CREATOR = new Parcelable.Creator<NonDueBillItem$$Parcelable>() {
        public NonDueBillItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NonDueBillItem$$Parcelable(parcel);
        }
        public NonDueBillItem$$Parcelable[] newArray(int size) {
            return new NonDueBillItem$$Parcelable[size];
        }
    };
}
