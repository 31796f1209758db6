/*
 * Carries a single CustomerSupportFaqDetails.WriteToUsValue across an Android Parcel.
 * writeToParcel writes a marker int (-1 for null, 1 otherwise) and, when a value is present, its
 * int id followed by its string value. The Parcel constructor reads the marker and, unless it is
 * -1, reads the id and then the string in the same order. The two-field layout matches how these
 * values are nested inside actions elsewhere.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CustomerSupportFaqDetails$WriteToUsValue$$Parcelable
    implements Parcelable, ParcelWrapper<CustomerSupportFaqDetails.WriteToUsValue>
{

    public static final CustomerSupportFaqDetails$WriteToUsValue$$Parcelable.ParcelCreator CREATOR = new CustomerSupportFaqDetails$WriteToUsValue$$Parcelable.ParcelCreator();
    /**
     * The wrapped value, possibly null.
     */
    private CustomerSupportFaqDetails.WriteToUsValue writeToUsValue;

    public CustomerSupportFaqDetails$WriteToUsValue$$Parcelable(Parcel parcel) {
        // A -1 marker means null and nothing more is read for this object.
        this.writeToUsValue = ((parcel .readInt() == -1)?null:readWriteToUsValue(parcel));
    }

    public CustomerSupportFaqDetails$WriteToUsValue$$Parcelable(CustomerSupportFaqDetails.WriteToUsValue value) {
        this.writeToUsValue = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (writeToUsValue == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeWriteToUsValue(writeToUsValue, parcel, flags);
        }
    }

    private CustomerSupportFaqDetails.WriteToUsValue readWriteToUsValue(Parcel parcel) {
        CustomerSupportFaqDetails.WriteToUsValue value;
        value = new CustomerSupportFaqDetails.WriteToUsValue();
        // The int id must be read before the string, because that is the order writeWriteToUsValue
        // uses.
        value .id= parcel .readInt();
        value .value= parcel .readString();
        return value;
    }

    private void writeWriteToUsValue(CustomerSupportFaqDetails.WriteToUsValue value, Parcel parcel, int flags) {
        // id is a primitive, so it is always written. value relies on Parcel's own null handling
        // for strings.
        parcel .writeInt(value .id);
        parcel .writeString(value .value);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return  0;
    }

    @Override
    public CustomerSupportFaqDetails.WriteToUsValue getParcel() {
        // Returns the wrapped value, or null when the marker was -1.
        return writeToUsValue;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CustomerSupportFaqDetails$WriteToUsValue$$Parcelable> {

        @Override
        public CustomerSupportFaqDetails$WriteToUsValue$$Parcelable createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads the null marker first.
            return new CustomerSupportFaqDetails$WriteToUsValue$$Parcelable(parcel);
        }

        @Override
        public CustomerSupportFaqDetails$WriteToUsValue$$Parcelable[] newArray(int size) {
            return new CustomerSupportFaqDetails$WriteToUsValue$$Parcelable[size] ;
        }
    }

}
