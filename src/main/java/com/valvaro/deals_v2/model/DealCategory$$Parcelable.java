/*
 * Wraps a DealCategory so it can pass through a Parcel. writeToParcel writes -1 for a null
 * category, or 1 followed by icon, link and title as strings. The Parcel constructor, which
 * CREATOR calls, reads that marker and calls readDealCategory only when the marker is not -1.
 * getParcel returns the wrapped category, or null if a null was written.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealCategory$$Parcelable
    implements Parcelable, ParcelWrapper<DealCategory>
{

    private DealCategory dealCategory;
    public static final DealCategory$$Parcelable.DealCategoryCreator CREATOR = new DealCategory$$Parcelable.DealCategoryCreator();

    public DealCategory$$Parcelable(Parcel parcel)
    {
        // a leading -1 marks a null value
        DealCategory value;
        int marker = parcel .readInt();
        if (marker == -1) {
            value = null;
        } else {
            value = readDealCategory(parcel);
        }
        dealCategory = value;
    }

    public DealCategory$$Parcelable(DealCategory value) {
        dealCategory = value;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (dealCategory == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealCategory(dealCategory, parcel, flags);
        }
    }

    /**
     * The fields come back in write order because the Parcel keeps no names. Reordering a line
     * here would, for example, put the link text into icon.
     */
    private DealCategory readDealCategory(Parcel parcel) {
        DealCategory category = new DealCategory();
        category .icon = parcel .readString();
        category .link = parcel .readString();
        category .title = parcel .readString();
        return category;
    }

    /**
     * Must stay in step with readDealCategory: icon, then link, then title.
     */
    private void writeDealCategory(DealCategory category, Parcel parcel, int flags) {
        parcel .writeString(category .icon);
        parcel .writeString(category .link);
        parcel .writeString(category .title);
    }

    public DealCategory getParcel() {
        return dealCategory;
    }

    public static final class DealCategoryCreator
        implements Parcelable.Creator<DealCategory$$Parcelable>
    {


        /**
         * Android calls this to rebuild the wrapper when it reads this Parcelable back from a
         * Parcel or Bundle.
         */
        public DealCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new DealCategory$$Parcelable(parcel);
        }

        public DealCategory$$Parcelable[] newArray(int size) {
            return new DealCategory$$Parcelable[size];
        }

    }

}
