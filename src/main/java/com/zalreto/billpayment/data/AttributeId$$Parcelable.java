/*
 * Wraps an AttributeId so it can travel through an Android Parcel, using a leading int of -1 for
 * null or 1 for present, followed by value, id, type and name in that order. writeToParcel and the
 * Parcel constructor used by CREATOR must stay mirror images of each other.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AttributeId$$Parcelable implements Parcelable, org.parceler.ParcelWrapper {
    private AttributeId attributeId;

    public static final Creator CREATOR = new Creator();

    @Override
    public Object getParcel() {
        return attributeId;
    }

    public AttributeId$$Parcelable(Parcel in) {
        // Any marker other than -1 is read as present, so the fields must follow immediately in
        // the order writeAttributeId wrote them.
        attributeId = in.readInt() == -1 ? null : readAttributeId(in);
    }

    public AttributeId$$Parcelable(AttributeId attributeId) {
        this.attributeId = attributeId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (attributeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAttributeId(attributeId, parcel, flags);
        }
    }

    private AttributeId readAttributeId(Parcel parcel) {
        // The read order here must match writeAttributeId exactly, because reordering either side
        // shifts every later read, for example reading the int id where a string was written.
        AttributeId result = new AttributeId();
        result.value = parcel.readString();
        result.id = parcel.readInt();
        result.type = parcel.readString();
        result.name = parcel.readString();
        return result;
    }

    private void writeAttributeId(AttributeId attributeId, Parcel parcel, int flags) {
        parcel.writeString(attributeId.value);
        parcel.writeInt(attributeId.id);
        parcel.writeString(attributeId.type);
        parcel.writeString(attributeId.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AttributeId getAttributeId() {
        return attributeId;
    }

    public static final class Creator implements Parcelable.Creator<AttributeId$$Parcelable> {
        @Override
        public AttributeId$$Parcelable createFromParcel(Parcel parcel) {
            return new AttributeId$$Parcelable(parcel);
        }

        @Override
        public AttributeId$$Parcelable[] newArray(int size) {
            return new AttributeId$$Parcelable[size];
        }
    }
}
