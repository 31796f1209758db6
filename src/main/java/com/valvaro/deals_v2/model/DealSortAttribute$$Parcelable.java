/*
 * Writes a DealSortAttribute into an Android Parcel and rebuilds it, using a fixed field order
 * that read and write must share. Both sides start with an int marker: -1 for a null object, 1
 * otherwise. The Boolean field gets its own marker, so null, true and false all survive the round
 * trip. CREATOR lets Android rebuild the wrapper, and getParcel hands back the object inside.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DealSortAttribute$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.deals_v2.model.DealSortAttribute> {

    private com.valvaro.deals_v2.model.DealSortAttribute dealSortAttribute;

    public DealSortAttribute$$Parcelable(android.os.Parcel parcel) {
        // A -1 marker yields null without reading further, which keeps the stream aligned.
        dealSortAttribute = parcel.readInt() == -1 ? null : readcom_valvaro_deals_v2_model_DealSortAttribute(parcel);
    }

    public DealSortAttribute$$Parcelable(com.valvaro.deals_v2.model.DealSortAttribute attribute) {
        dealSortAttribute = attribute;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (dealSortAttribute == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_deals_v2_model_DealSortAttribute(dealSortAttribute, parcel, flags);
        }
    }

    private com.valvaro.deals_v2.model.DealSortAttribute readcom_valvaro_deals_v2_model_DealSortAttribute(android.os.Parcel parcel) {
        com.valvaro.deals_v2.model.DealSortAttribute attribute = new com.valvaro.deals_v2.model.DealSortAttribute();
        attribute.icon = parcel.readString();
        // Reads two ints: a marker, then 1 or 0. A marker of -1 gives null and skips the second
        // read; for example, a written 1,1 reads back as true.
        attribute.isSelected = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        attribute.text = parcel.readString();
        attribute.value = parcel.readString();
        attribute.order = parcel.readString();
        return attribute;
    }

    /**
     * The field order here must match the reader above: icon, isSelected, text, value, order.
     */
    private void writecom_valvaro_deals_v2_model_DealSortAttribute(com.valvaro.deals_v2.model.DealSortAttribute attribute, android.os.Parcel parcel, int flags) {
        parcel.writeString(attribute.icon);
        if (attribute.isSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(attribute.isSelected ? 1 : 0);
        }
        parcel.writeString(attribute.text);
        parcel.writeString(attribute.value);
        parcel.writeString(attribute.order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.deals_v2.model.DealSortAttribute getParcel() {
        return dealSortAttribute;
    }

    /**
     * Android looks up this static field by name to rebuild parcels, so it must stay public and
     * named CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public DealSortAttribute$$Parcelable createWrapper(Parcel parcel) {
            return new DealSortAttribute$$Parcelable(parcel);
        }

        public DealSortAttribute$$Parcelable[] newWrapperArray(int size) {
            return new DealSortAttribute$$Parcelable[size];
        }
    }
}
