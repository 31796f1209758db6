/*
 * Moves a single BillerAttributeMultiValue through an Android Parcel as a Parceler ParcelWrapper.
 * The stream is a presence int, -1 for null and 1 otherwise, followed by value, label, hint,
 * sortOrder and code, and the Parcel constructor reads that same sequence back. CREATOR serves the
 * framework when unparcelling, and getParcel or getBillerAttributeMultiValue expose the wrapped
 * object.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillerAttributeMultiValue$$Parcelable implements Parcelable, ParcelWrapper {
    public static final BillerAttributeMultiValueCreator CREATOR = new BillerAttributeMultiValueCreator();
    private BillerAttributeMultiValue billerAttributeMultiValue;

    public BillerAttributeMultiValue$$Parcelable(BillerAttributeMultiValue billerAttributeMultiValue) {
        this.billerAttributeMultiValue = billerAttributeMultiValue;
    }

    public Object getParcel() {
        return this.billerAttributeMultiValue;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (this.billerAttributeMultiValue == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillerAttributeMultiValue(this.billerAttributeMultiValue, parcel, i);
    }

    /**
     * The layout is three strings, an int, then a string. readBillerAttributeMultiValue depends on
     * this order, and the wrappers that embed multi values repeat the same layout inline.
     */
    private void writeBillerAttributeMultiValue(BillerAttributeMultiValue billerAttributeMultiValue, Parcel parcel, int i) {
        parcel.writeString(billerAttributeMultiValue.value);
        parcel.writeString(billerAttributeMultiValue.label);
        parcel.writeString(billerAttributeMultiValue.hint);
        parcel.writeInt(billerAttributeMultiValue.sortOrder);
        parcel.writeString(billerAttributeMultiValue.code);
    }

    public int describeContents() {
        return 0;
    }

    public BillerAttributeMultiValue$$Parcelable(Parcel parcel) {
        BillerAttributeMultiValue billerAttributeMultiValue;
        // Only -1 means the value is absent. Any other marker makes the constructor read all five
        // fields.
        if (parcel.readInt() == -1) {
            billerAttributeMultiValue = null;
        } else {
            billerAttributeMultiValue = readBillerAttributeMultiValue(parcel);
        }
        this.billerAttributeMultiValue = billerAttributeMultiValue;
    }

    /**
     * The field reads must match writeBillerAttributeMultiValue one for one. An extra or missing
     * read would also desynchronise anything parcelled after this object in the same Parcel.
     */
    private BillerAttributeMultiValue readBillerAttributeMultiValue(Parcel parcel) {
        BillerAttributeMultiValue billerAttributeMultiValue = new BillerAttributeMultiValue();
        billerAttributeMultiValue.value = parcel.readString();
        billerAttributeMultiValue.label = parcel.readString();
        billerAttributeMultiValue.hint = parcel.readString();
        billerAttributeMultiValue.sortOrder = parcel.readInt();
        billerAttributeMultiValue.code = parcel.readString();
        return billerAttributeMultiValue;
    }

    public static final class BillerAttributeMultiValueCreator implements Creator<BillerAttributeMultiValue$$Parcelable> {
        public BillerAttributeMultiValue$$Parcelable createFromParcel(Parcel parcel) {
            return new BillerAttributeMultiValue$$Parcelable(parcel);
        }

        public BillerAttributeMultiValue$$Parcelable[] newArray(int i) {
            return new BillerAttributeMultiValue$$Parcelable[i];
        }
    }

    public BillerAttributeMultiValue getBillerAttributeMultiValue() {
        return this.billerAttributeMultiValue;
    }
}
