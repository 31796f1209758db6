/*
 * Converts a HotelFilterSortResponseWrapper, with its list of HotelFilterSort entries and each
 * entry's HotelFilterSortAttribute list, to and from an Android Parcel.
 * writeHotelFilterSortResponseWrapper calls writeHotelFilterSort for each entry, which in turn
 * calls writeHotelFilterSortAttribute. The read methods mirror that chain field by field. Nullable
 * numbers and objects get a -1/1 marker int before the value, and each list is written as its
 * size, or -1 for null. The attribute layout repeats the one used by
 * HotelFilterSortAttribute$$Parcelable.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parceler wrapper that writes a HotelFilterSortResponseWrapper to and reads it from a Parcel.
 */
public class HotelFilterSortResponseWrapper$$Parcelable implements Parcelable, ParcelWrapper<HotelFilterSortResponseWrapper> {
    private HotelFilterSortResponseWrapper hotelFilterSortResponseWrapper;

    public HotelFilterSortResponseWrapper$$Parcelable(android.os.Parcel input) {
        this.hotelFilterSortResponseWrapper = input.readInt() == -1 ? null : readHotelFilterSortResponseWrapper(input);
    }

    public HotelFilterSortResponseWrapper$$Parcelable(HotelFilterSortResponseWrapper hotelFilterSortResponseWrapper) {
        this.hotelFilterSortResponseWrapper = hotelFilterSortResponseWrapper;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (hotelFilterSortResponseWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelFilterSortResponseWrapper(hotelFilterSortResponseWrapper, parcel, flags);
        }
    }

    /**
     * Reads the fields in write order: deviceType, imgExt, the entry list, title, imgBase. The
     * list sits in the middle, so a miscount there shifts the title and imgBase reads.
     */
    private HotelFilterSortResponseWrapper readHotelFilterSortResponseWrapper(android.os.Parcel parcel) {
        HotelFilterSortResponseWrapper hotelFilterSortResponseWrapper = new HotelFilterSortResponseWrapper();
        hotelFilterSortResponseWrapper.deviceType = parcel.readString();
        hotelFilterSortResponseWrapper.imgExt = parcel.readString();
        {
            int size = parcel.readInt();
            if (size < 0) {
                hotelFilterSortResponseWrapper.hotelFilterSortList = null;
            } else {
                java.util.List<com.valvaro.hotels.models.HotelFilterSort> l1 = new java.util.ArrayList<>();
                for (int i1 = 0; i1 < size; i1++) {
                    // Each entry carries its own marker, so the list may hold null entries. A
                    // marker of -1 yields null, while 1 means a full HotelFilterSort record
                    // follows.
                    l1.add(parcel.readInt() == -1 ? null : readHotelFilterSort(parcel));
                }
                hotelFilterSortResponseWrapper.hotelFilterSortList = l1;
            }
        }
        hotelFilterSortResponseWrapper.title = parcel.readString();
        hotelFilterSortResponseWrapper.imgBase = parcel.readString();
        return hotelFilterSortResponseWrapper;
    }

    /**
     * Mirrors writeHotelFilterSort. tickInterval is read with no marker. Each nullable number
     * reads a marker first, then reads the value with readFloat or readInt, matching its write
     * call, only if the marker is not negative.
     */
    private HotelFilterSort readHotelFilterSort(android.os.Parcel parcel) {
        HotelFilterSort hotelFilterSort = new HotelFilterSort();
        hotelFilterSort.tickInterval = parcel.readInt();
        // Example: maxRange 120.5 is stored as int 1, then float 120.5. Null is stored as -1
        // alone, and the conditional skips readFloat so the next field starts in the right place.
        hotelFilterSort.maxRange = parcel.readInt() < 0 ? null : parcel.readFloat();
        hotelFilterSort.title = parcel.readString();
        // type, showCount and multiValued are written with writeInt, so their values are read back
        // with readInt rather than readFloat.
        hotelFilterSort.type = parcel.readInt() < 0 ? null : parcel.readInt();
        hotelFilterSort.selectedMax = parcel.readInt() < 0 ? null : parcel.readFloat();
        hotelFilterSort.showCount = parcel.readInt() < 0 ? null : parcel.readInt();
        hotelFilterSort.selectedMin = parcel.readInt() < 0 ? null : parcel.readFloat();
        hotelFilterSort.maxDisplayValue = parcel.readInt() < 0 ? null : parcel.readFloat();
        hotelFilterSort.maxDisplayText = parcel.readString();
        {
            int size = parcel.readInt();
            if (size < 0) {
                hotelFilterSort.attributes = null;
            } else {
                java.util.List<com.valvaro.hotels.models.HotelFilterSortAttribute> l1 = new java.util.ArrayList<>();
                for (int i1 = 0; i1 < size; i1++) {
                    // Attributes use the same per-item marker as entries; a marker of -1 gives a
                    // null attribute in the list.
                    l1.add(parcel.readInt() == -1 ? null : readHotelFilterSortAttribute(parcel));
                }
                hotelFilterSort.attributes = l1;
            }
        }
        // multiValued, key and minRange come after the attribute list. They land correctly only if
        // every attribute before them consumed exactly the values it wrote.
        hotelFilterSort.multiValued = parcel.readInt() < 0 ? null : parcel.readInt();
        hotelFilterSort.key = parcel.readString();
        hotelFilterSort.minRange = parcel.readInt() < 0 ? null : parcel.readFloat();
        return hotelFilterSort;
    }

    /**
     * Same layout as in HotelFilterSortAttribute$$Parcelable: imgId, id, text, then selected as a
     * marker plus 1 or 0.
     */
    private HotelFilterSortAttribute readHotelFilterSortAttribute(android.os.Parcel parcel) {
        HotelFilterSortAttribute hotelFilterSort = new HotelFilterSortAttribute();
        hotelFilterSort.imgId = parcel.readString();
        hotelFilterSort.id = parcel.readString();
        hotelFilterSort.text = parcel.readString();
        hotelFilterSort.selected = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        return hotelFilterSort;
    }

    /**
     * Top-level writer. Its field order defines the layout that readHotelFilterSortResponseWrapper
     * consumes.
     */
    private void writeHotelFilterSortResponseWrapper(HotelFilterSortResponseWrapper hotelFilterSortResponseWrapper, android.os.Parcel parcel, int flags) {
        parcel.writeString(hotelFilterSortResponseWrapper.deviceType);
        parcel.writeString(hotelFilterSortResponseWrapper.imgExt);
        if (hotelFilterSortResponseWrapper.hotelFilterSortList == null) {
            parcel.writeInt(-1);
        } else {
            // The size counts null entries too, since each of them still writes its -1 marker.
            parcel.writeInt(hotelFilterSortResponseWrapper.hotelFilterSortList.size());
            for (HotelFilterSort hotelFilterSort : hotelFilterSortResponseWrapper.hotelFilterSortList) {
                if (hotelFilterSort == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeHotelFilterSort(hotelFilterSort, parcel, flags);
                }
            }
        }
        parcel.writeString(hotelFilterSortResponseWrapper.title);
        parcel.writeString(hotelFilterSortResponseWrapper.imgBase);
    }

    /**
     * Writes tickInterval unmarked, so it has no null form in the Parcel. Each nullable number is
     * preceded by -1 or 1, while strings rely on writeString, which already carries null.
     */
    private void writeHotelFilterSort(HotelFilterSort hotelFilterSort, android.os.Parcel parcel, int flags) {
        parcel.writeInt(hotelFilterSort.tickInterval);
        if (hotelFilterSort.maxRange == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(hotelFilterSort.maxRange);
        }
        parcel.writeString(hotelFilterSort.title);
        if (hotelFilterSort.type == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(hotelFilterSort.type);
        }
        if (hotelFilterSort.selectedMax == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(hotelFilterSort.selectedMax);
        }
        if (hotelFilterSort.showCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(hotelFilterSort.showCount);
        }
        if (hotelFilterSort.selectedMin == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(hotelFilterSort.selectedMin);
        }
        if (hotelFilterSort.maxDisplayValue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(hotelFilterSort.maxDisplayValue);
        }
        parcel.writeString(hotelFilterSort.maxDisplayText);
        // Writes the attribute list size, then each attribute behind its own marker. A null list
        // is written as -1 with nothing after it.
        if (hotelFilterSort.attributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelFilterSort.attributes.size());
            for (HotelFilterSortAttribute hotelFilterSortAttribute : hotelFilterSort.attributes) {
                if (hotelFilterSortAttribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeHotelFilterSortAttribute(hotelFilterSortAttribute, parcel, flags);
                }
            }
        }
        if (hotelFilterSort.multiValued == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(hotelFilterSort.multiValued);
        }
        parcel.writeString(hotelFilterSort.key);
        if (hotelFilterSort.minRange == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(hotelFilterSort.minRange);
        }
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
    public HotelFilterSortResponseWrapper getParcel() {
        return hotelFilterSortResponseWrapper;
    }

    public static final Creator<HotelFilterSortResponseWrapper$$Parcelable> CREATOR = new Creator<HotelFilterSortResponseWrapper$$Parcelable>() {
        @Override
        public HotelFilterSortResponseWrapper$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotelFilterSortResponseWrapper$$Parcelable(parcel);
        }

        @Override
        public HotelFilterSortResponseWrapper$$Parcelable[] newArray(int size) {
            return new HotelFilterSortResponseWrapper$$Parcelable[size];
        }
    };
}
