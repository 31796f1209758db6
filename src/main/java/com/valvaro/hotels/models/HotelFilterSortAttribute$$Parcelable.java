/*
 * Converts a HotelFilterSortAttribute to and from an Android Parcel. Writing and reading follow
 * one fixed field order: imgId, id, text, then selected. The Parcel stores no field names, so the
 * read side depends on matching the write side step for step. A leading int of -1 marks a null
 * object and 1 a present one, and the Boolean selected gets its own marker. Android calls CREATOR
 * to rebuild the wrapper, and getParcel hands back the model inside.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parceler wrapper that writes a HotelFilterSortAttribute to and reads it from a Parcel.
 */
public class HotelFilterSortAttribute$$Parcelable implements Parcelable, ParcelWrapper<HotelFilterSortAttribute> {
    private HotelFilterSortAttribute hotelFilterSortAttribute;

    public HotelFilterSortAttribute$$Parcelable(android.os.Parcel input) {
        // Reads the marker that writeToParcel wrote first. A value of -1 restores null without
        // reading anything further; any other value means the attribute's fields follow.
        this.hotelFilterSortAttribute = input.readInt() == -1 ? null : readHotelFilterSortAttribute(input);
    }

    public HotelFilterSortAttribute$$Parcelable(HotelFilterSortAttribute hotelFilterSortAttribute) {
        this.hotelFilterSortAttribute = hotelFilterSortAttribute;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (hotelFilterSortAttribute == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelFilterSortAttribute(hotelFilterSortAttribute, parcel, flags);
        }
    }

    private HotelFilterSortAttribute readHotelFilterSortAttribute(android.os.Parcel parcel) {
        HotelFilterSortAttribute hotelFilterSort = new HotelFilterSortAttribute();
        hotelFilterSort.imgId = parcel.readString();
        hotelFilterSort.id = parcel.readString();
        hotelFilterSort.text = parcel.readString();
        // Two ints encode the nullable Boolean: a marker, then 1 or 0. For example, selected=false
        // is written as 1,0 and read back as false. Null is written as -1 alone, and the
        // conditional skips the second readInt so nothing extra is consumed.
        hotelFilterSort.selected = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        return hotelFilterSort;
    }

    private void writeHotelFilterSortAttribute(HotelFilterSortAttribute hotelFilterSort, android.os.Parcel parcel, int flags) {
        parcel.writeString(hotelFilterSort.imgId);
        parcel.writeString(hotelFilterSort.id);
        parcel.writeString(hotelFilterSort.text);
        if (hotelFilterSort.selected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(hotelFilterSort.selected ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelFilterSortAttribute getParcel() {
        return hotelFilterSortAttribute;
    }

    /**
     * Android finds this static CREATOR field by name when unparceling. createFromParcel goes
     * through the Parcel constructor, which applies the null marker.
     */
    public static final Creator<HotelFilterSortAttribute$$Parcelable> CREATOR = new Creator<HotelFilterSortAttribute$$Parcelable>() {
        @Override
        public HotelFilterSortAttribute$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotelFilterSortAttribute$$Parcelable(parcel);
        }

        @Override
        public HotelFilterSortAttribute$$Parcelable[] newArray(int size) {
            return new HotelFilterSortAttribute$$Parcelable[size];
        }
    };
}
