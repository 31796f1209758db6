/*
 * Wraps an AttributeId so it can travel through an Android Parcel, and hands the object back
 * through Parceler's getParcel. writeToParcel writes a -1/1 presence flag first, then the four
 * fields. The parcel constructor reads the flag and, unless it is -1, reads the fields in the same
 * order, so read order and write order must stay aligned. CREATOR is the static entry Android uses
 * to rebuild instances.
 */
package com.valvaro.bills.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class AttributeId$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.bills.data.AttributeId> {

    public static final Creator CREATOR = new Creator();
    private com.valvaro.bills.data.AttributeId attributeId;

    public AttributeId$$Parcelable(android.os.Parcel parcel) {
        // A flag of -1 restores a null AttributeId; any other value means the four fields follow.
        attributeId = parcel.readInt() == -1 ? null : readAttributeId(parcel);
    }

    public AttributeId$$Parcelable(com.valvaro.bills.data.AttributeId attributeId) {
        this.attributeId = attributeId;
    }

    @Override
    public com.valvaro.bills.data.AttributeId getParcel() {
        return attributeId;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (attributeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAttributeId(attributeId, parcel, flags);
        }
    }

    private com.valvaro.bills.data.AttributeId readAttributeId(android.os.Parcel parcel) {
        // Fields are read in exactly the order writeAttributeId writes them: datatype,
        // isMultiValued, attributeName, id. Adding or moving a field means changing both methods.
        com.valvaro.bills.data.AttributeId attributeId = new com.valvaro.bills.data.AttributeId();
        attributeId.datatype = parcel.readString();
        attributeId.isMultiValued = parcel.readInt();
        attributeId.attributeName = parcel.readString();
        attributeId.id = parcel.readString();
        return attributeId;
    }

    private void writeAttributeId(com.valvaro.bills.data.AttributeId attributeId, android.os.Parcel parcel, int flags) {
        parcel.writeString(attributeId.datatype);
        parcel.writeInt(attributeId.isMultiValued);
        parcel.writeString(attributeId.attributeName);
        parcel.writeString(attributeId.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public AttributeId$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AttributeId$$Parcelable(parcel);
        }

        @Override
        public AttributeId$$Parcelable[] newArray(int size) {
            return new AttributeId$$Parcelable[size];
        }

    }

}
