/*
 * Moves a single BullionConversionBoxModel.ValueHolder through an Android Parcel. It uses the same
 * layout that the box-model and vendor-data wrappers use for nested holders: a presence int, then
 * maxText, hintText, min, max, minText, precision and the tag list. writeToParcel and the Parcel
 * constructor reached through CREATOR call writeValueHolder and readValueHolder, which must stay
 * in step.
 */
package com.valvaro.bullion.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionConversionBoxModel$ValueHolder$$Parcelable implements Parcelable, ParcelWrapper<BullionConversionBoxModel.ValueHolder> {

    private BullionConversionBoxModel.ValueHolder valueHolder;
    public static final BullionConversionBoxModel$ValueHolder$$Parcelable.ValueHolderCreator CREATOR = new BullionConversionBoxModel$ValueHolder$$Parcelable.ValueHolderCreator();

    public BullionConversionBoxModel$ValueHolder$$Parcelable(android.os.Parcel parcel) {
        // Only -1 yields a null holder. Any other value means the fields follow.
        valueHolder = parcel.readInt() == -1 ? null : readValueHolder(parcel);
    }

    public BullionConversionBoxModel$ValueHolder$$Parcelable(BullionConversionBoxModel.ValueHolder valueHolder) {
        this.valueHolder = valueHolder;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (valueHolder == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeValueHolder(valueHolder, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BullionConversionBoxModel.ValueHolder getParcel() {
        return valueHolder;
    }

    private BullionConversionBoxModel.ValueHolder readValueHolder(android.os.Parcel parcel) {
        BullionConversionBoxModel.ValueHolder holder = new BullionConversionBoxModel.ValueHolder();

        holder.maxText = parcel.readString();
        holder.hintText = parcel.readString();
        holder.min = parcel.readFloat();
        holder.max = parcel.readFloat();
        holder.minText = parcel.readString();
        holder.precision = parcel.readInt();
        
        // A negative size, as written for a null list, gives null. A size of 0 gives an empty
        // list. Otherwise exactly that many strings are read.
        int size = parcel.readInt();
        ArrayList<String> tags;
        if (size < 0) {
            tags = null;
        } else {
            tags = new ArrayList<String>();
            for (int index = 0; index < size; ++index) {
                tags.add(parcel.readString());
            }
        }
        holder.tags = tags;

        return holder;
    }

    private void writeValueHolder(BullionConversionBoxModel.ValueHolder valueHolder, android.os.Parcel parcel, int flags) {
        parcel.writeString(valueHolder.maxText);
        parcel.writeString(valueHolder.hintText);
        parcel.writeFloat(valueHolder.min);
        parcel.writeFloat(valueHolder.max);
        parcel.writeString(valueHolder.minText);
        parcel.writeInt(valueHolder.precision);

        // -1 marks a null tag list. Otherwise the size is written and then each tag in list order.
        if (valueHolder.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(valueHolder.tags.size());
            for (String tag : valueHolder.tags) {
                parcel.writeString(tag);
            }
        }
    }

    /**
     * Android finds this creator by the CREATOR field name and uses it to rebuild wrappers.
     */
    public static final class ValueHolderCreator implements Parcelable.Creator<BullionConversionBoxModel$ValueHolder$$Parcelable> {

        @Override
        public BullionConversionBoxModel$ValueHolder$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BullionConversionBoxModel$ValueHolder$$Parcelable(parcel);
        }

        @Override
        public BullionConversionBoxModel$ValueHolder$$Parcelable[] newArray(int size) {
            return new BullionConversionBoxModel$ValueHolder$$Parcelable[size];
        }
    }
}
