/*
 * Carries a BillerAttributeDefinition through an Android Parcel by way of Parceler's
 * ParcelWrapper. The writer puts down a presence marker, then the multiValues array as a length
 * plus per-element markers and fields, then name, type, label and position. The Parcel constructor
 * and its read helpers consume exactly that sequence. Each BillerAttributeMultiValue is written
 * inline by writeMultiValue, so its five-field layout must stay in step with readMultiValue.
 * CREATOR rebuilds the wrapper for the framework, and getParcel or getBillerAttributeDefinition
 * return the object, or null if null was parcelled.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillerAttributeDefinition$$Parcelable implements Parcelable, ParcelWrapper {
    public static final BillerAttributeDefinitionCreator CREATOR = new BillerAttributeDefinitionCreator();
    private BillerAttributeDefinition billerAttributeDefinition;

    public BillerAttributeDefinition$$Parcelable(BillerAttributeDefinition billerAttributeDefinition) {
        this.billerAttributeDefinition = billerAttributeDefinition;
    }

    public Object getParcel() {
        return this.billerAttributeDefinition;
    }

    /**
     * A null definition writes only -1 and nothing else, so the reader must stop right after that
     * marker.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (this.billerAttributeDefinition == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillerAttributeDefinition(this.billerAttributeDefinition, parcel, i);
    }

    private void writeBillerAttributeDefinition(BillerAttributeDefinition billerAttributeDefinition, Parcel parcel, int i) {
        // multiValues is written as -1 for a null array, otherwise as its length followed by each
        // slot: -1 for null, or 1 followed by the slot's fields. For [a, null, c] the stream is 3,
        // 1, a's fields, -1, 1, c's fields.
        if (billerAttributeDefinition.multiValues == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billerAttributeDefinition.multiValues.length);
            for (BillerAttributeMultiValue billerAttributeMultiValue : billerAttributeDefinition.multiValues) {
                if (billerAttributeMultiValue == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeMultiValue(billerAttributeMultiValue, parcel, i);
                }
            }
        }
        // These scalar fields follow the array, so readBillerAttributeDefinition must finish
        // reading the whole array before it reads name.
        parcel.writeString(billerAttributeDefinition.name);
        parcel.writeInt(billerAttributeDefinition.type);
        parcel.writeString(billerAttributeDefinition.label);
        parcel.writeInt(billerAttributeDefinition.position);
    }

    private void writeMultiValue(BillerAttributeMultiValue billerAttributeMultiValue, Parcel parcel, int i) {
        parcel.writeString(billerAttributeMultiValue.value);
        parcel.writeString(billerAttributeMultiValue.label);
        parcel.writeString(billerAttributeMultiValue.hint);
        parcel.writeInt(billerAttributeMultiValue.sortOrder);
        parcel.writeString(billerAttributeMultiValue.code);
    }

    public int describeContents() {
        return 0;
    }

    public BillerAttributeDefinition$$Parcelable(Parcel parcel) {
        BillerAttributeDefinition billerAttributeDefinition;
        if (parcel.readInt() == -1) {
            billerAttributeDefinition = null;
        } else {
            billerAttributeDefinition = readBillerAttributeDefinition(parcel);
        }
        this.billerAttributeDefinition = billerAttributeDefinition;
    }

    private BillerAttributeDefinition readBillerAttributeDefinition(Parcel parcel) {
        BillerAttributeMultiValue[] billerAttributeMultiValueArr;
        BillerAttributeDefinition billerAttributeDefinition = new BillerAttributeDefinition();
        // A negative length gives a null array, while a length of 0 gives an empty array rather
        // than null.
        int readInt = parcel.readInt();
        if (readInt < 0) {
            billerAttributeMultiValueArr = null;
        } else {
            // The array is sized from the stored length up front and filled slot by slot. A null
            // marker leaves its slot null and every later slot keeps its written index.
            billerAttributeMultiValueArr = new BillerAttributeMultiValue[readInt];
            for (int i = 0; i < readInt; i++) {
                BillerAttributeMultiValue billerAttributeMultiValue;
                if (parcel.readInt() == -1) {
                    billerAttributeMultiValue = null;
                } else {
                    billerAttributeMultiValue = readMultiValue(parcel);
                }
                billerAttributeMultiValueArr[i] = billerAttributeMultiValue;
            }
        }
        billerAttributeDefinition.multiValues = billerAttributeMultiValueArr;
        billerAttributeDefinition.name = parcel.readString();
        billerAttributeDefinition.type = parcel.readInt();
        billerAttributeDefinition.label = parcel.readString();
        billerAttributeDefinition.position = parcel.readInt();
        return billerAttributeDefinition;
    }

    /**
     * Reads value, label, hint, sortOrder and code in the order writeMultiValue wrote them.
     */
    private BillerAttributeMultiValue readMultiValue(Parcel parcel) {
        BillerAttributeMultiValue billerAttributeMultiValue = new BillerAttributeMultiValue();
        billerAttributeMultiValue.value = parcel.readString();
        billerAttributeMultiValue.label = parcel.readString();
        billerAttributeMultiValue.hint = parcel.readString();
        billerAttributeMultiValue.sortOrder = parcel.readInt();
        billerAttributeMultiValue.code = parcel.readString();
        return billerAttributeMultiValue;
    }

    public static final class BillerAttributeDefinitionCreator implements Creator<BillerAttributeDefinition$$Parcelable> {
        public BillerAttributeDefinition$$Parcelable createFromParcel(Parcel parcel) {
            return new BillerAttributeDefinition$$Parcelable(parcel);
        }

        public BillerAttributeDefinition$$Parcelable[] newArray(int i) {
            return new BillerAttributeDefinition$$Parcelable[i];
        }
    }

    public BillerAttributeDefinition getBillerAttributeDefinition() {
        return this.billerAttributeDefinition;
    }
}
