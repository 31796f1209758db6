/*
 * Moves one BillerAttributeMultiValue through an Android Parcel. writeToParcel writes a presence
 * flag (1, or -1 for null) and then the five fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. getParcel returns the wrapped object. The field
 * order here is the same as the element encoding used inside BillerAttributeDefinition's
 * parcelling, so both must change together.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillerAttributeMultiValue$$Parcelable implements Parcelable, ParcelWrapper<BillerAttributeMultiValue> {

    /**
     * Android finds this field by its name, CREATOR, when it rebuilds the wrapper from a Parcel.
     */
    public static final BillerAttributeMultiValueCreator CREATOR = new BillerAttributeMultiValueCreator();

    private BillerAttributeMultiValue billerAttributeMultiValue;

    public BillerAttributeMultiValue$$Parcelable(Parcel parcel) {
        BillerAttributeMultiValue value;
        // -1 yields a null wrapped value; any other flag means the fields follow.
        if (parcel.readInt() == -1) {
            value = null;
        } else {
            value = readBillerAttributeMultiValue(parcel);
        }
        this.billerAttributeMultiValue = value;
    }

    public BillerAttributeMultiValue$$Parcelable(BillerAttributeMultiValue billerAttributeMultiValue) {
        this.billerAttributeMultiValue = billerAttributeMultiValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null reference
        if (this.billerAttributeMultiValue == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillerAttributeMultiValue(this.billerAttributeMultiValue, parcel, flags);
    }

    /**
     * Reads attributeDisplayValue, companyId, attributeValue, displayOrder and id in that order. A
     * change to this order without the matching change in writeBillerAttributeMultiValue shifts
     * every later read.
     */
    private BillerAttributeMultiValue readBillerAttributeMultiValue(Parcel parcel) {
        BillerAttributeMultiValue billerAttributeMultiValue = new BillerAttributeMultiValue();
        billerAttributeMultiValue.attributeDisplayValue = parcel.readString();
        billerAttributeMultiValue.companyId = parcel.readString();
        billerAttributeMultiValue.attributeValue = parcel.readString();
        // displayOrder is the only int here; the other fields travel as strings, and readString
        // can return null for them.
        billerAttributeMultiValue.displayOrder = parcel.readInt();
        billerAttributeMultiValue.id = parcel.readString();
        return billerAttributeMultiValue;
    }

    private void writeBillerAttributeMultiValue(BillerAttributeMultiValue billerAttributeMultiValue, Parcel parcel, int i) {
        parcel.writeString(billerAttributeMultiValue.attributeDisplayValue);
        parcel.writeString(billerAttributeMultiValue.companyId);
        parcel.writeString(billerAttributeMultiValue.attributeValue);
        parcel.writeInt(billerAttributeMultiValue.displayOrder);
        parcel.writeString(billerAttributeMultiValue.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BillerAttributeMultiValue getParcel() {
        return this.billerAttributeMultiValue;
    }

    public static final class BillerAttributeMultiValueCreator implements Creator {
        @Override
        public BillerAttributeMultiValue$$Parcelable createFromParcel(Parcel parcel) {
            return new BillerAttributeMultiValue$$Parcelable(parcel);
        }

        @Override
        public BillerAttributeMultiValue$$Parcelable[] newArray(int size) {
            return new BillerAttributeMultiValue$$Parcelable[size];
        }
    }
}
