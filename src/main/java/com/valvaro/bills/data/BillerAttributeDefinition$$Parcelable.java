/*
 * Moves a BillerAttributeDefinition, with its nested array of BillerAttributeMultiValue entries,
 * through an Android Parcel so it can travel in an Intent or Bundle. writeToParcel writes a
 * presence flag and then every field in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads the same flag and fields back in the same order, so the read and write sequences
 * must change together. getParcel returns the wrapped object to Parceler when it unwraps. A null
 * is written as -1 at three levels: the whole definition, the array and each array element.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillerAttributeDefinition$$Parcelable implements Parcelable, ParcelWrapper<BillerAttributeDefinition> {

    /**
     * Android looks up the static field named CREATOR by reflection when it unmarshals, so
     * renaming it breaks reading.
     */
    public static final BillerAttributeDefinitionCreator CREATOR = new BillerAttributeDefinitionCreator();

    /**
     * May be null; writeToParcel then writes only the -1 flag, and reading gives back null.
     */
    private BillerAttributeDefinition billerAttributeDefinition;

    public BillerAttributeDefinition$$Parcelable(Parcel parcel) {
        BillerAttributeDefinition definition;
        // Any flag other than -1 counts as present; writeToParcel writes 1 for that case.
        if (parcel.readInt() == -1) {
            definition = null;
        } else {
            definition = readBillerAttributeDefinition(parcel);
        }
        this.billerAttributeDefinition = definition;
    }

    public BillerAttributeDefinition$$Parcelable(BillerAttributeDefinition definition) {
        this.billerAttributeDefinition = definition;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null reference
        if (this.billerAttributeDefinition == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillerAttributeDefinition(this.billerAttributeDefinition, parcel, flags);
    }

    /**
     * The caller has already read this element's presence flag, so this reads only the five
     * fields, in the order writeBillerAttributeMultiValue writes them.
     */
    private BillerAttributeMultiValue readBillerAttributeMultiValue(Parcel parcel) {
        BillerAttributeMultiValue billerAttributeMultiValue = new BillerAttributeMultiValue();
        billerAttributeMultiValue.attributeDisplayValue = parcel.readString();
        billerAttributeMultiValue.companyId = parcel.readString();
        billerAttributeMultiValue.attributeValue = parcel.readString();
        billerAttributeMultiValue.displayOrder = parcel.readInt();
        billerAttributeMultiValue.id = parcel.readString();
        return billerAttributeMultiValue;
    }

    private BillerAttributeDefinition readBillerAttributeDefinition(Parcel parcel) {
        BillerAttributeMultiValue[] values;
        BillerAttributeDefinition definition = new BillerAttributeDefinition();
        // This is the element count. Any negative value means the array itself was null, while 0
        // gives an empty array rather than null.
        int readInt = parcel.readInt();
        if (readInt < 0) {
            values = null;
        } else {
            values = new BillerAttributeMultiValue[readInt];
            for (int i = 0; i < readInt; i++) {
                // Each element carries its own flag. For example, [a, null] is stored as 2, then 1
                // followed by a's fields, then -1, and it reads back as a two-slot array with a
                // null second slot.
                values[i] = parcel.readInt() == -1 ? null : readBillerAttributeMultiValue(parcel);
            }
        }
        definition.billerAttributeMultiValues = values;
        // After the array the order is datatype, isMultiValued, attributeName, id, which matches
        // the four writes at the end of writeBillerAttributeDefinition.
        definition.datatype = parcel.readString();
        definition.isMultiValued = parcel.readInt();
        definition.attributeName = parcel.readString();
        definition.id = parcel.readInt();
        return definition;
    }

    private void writeBillerAttributeDefinition(BillerAttributeDefinition definition, Parcel parcel, int i) {
        if (definition.billerAttributeMultiValues == null) {
            parcel.writeInt(-1);
        } else {
            // The length prefix lets the reader size the array before it reads any element.
            parcel.writeInt(definition.billerAttributeMultiValues.length);
            for (BillerAttributeMultiValue billerAttributeMultiValue : definition.billerAttributeMultiValues) {
                if (billerAttributeMultiValue == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillerAttributeMultiValue(billerAttributeMultiValue, parcel, i);
                }
            }
        }
        parcel.writeString(definition.datatype);
        parcel.writeInt(definition.isMultiValued);
        parcel.writeString(definition.attributeName);
        parcel.writeInt(definition.id);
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
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public BillerAttributeDefinition getParcel() {
        return this.billerAttributeDefinition;
    }

    /**
     * Parcel calls createFromParcel for a single value and newArray when it needs a typed array of
     * wrappers.
     */
    public static final class BillerAttributeDefinitionCreator implements Creator {
        @Override
        public BillerAttributeDefinition$$Parcelable createFromParcel(Parcel parcel) {
            return new BillerAttributeDefinition$$Parcelable(parcel);
        }

        @Override
        public BillerAttributeDefinition$$Parcelable[] newArray(int size) {
            return new BillerAttributeDefinition$$Parcelable[size];
        }
    }
}
