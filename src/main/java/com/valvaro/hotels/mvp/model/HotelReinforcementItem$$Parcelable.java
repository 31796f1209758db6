/*
 * Wraps a single HotelReinforcementItem for an Android Parcel. writeToParcel writes a 1 or -1
 * presence flag and, when the item is present, its four strings. The Parcel constructor, reached
 * via CREATOR, reads the flag and then the strings in the same order. Past the flag, the layout
 * matches the item encoding used inside HotelReinforcement$$Parcelable.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelReinforcementItem$$Parcelable
    implements Parcelable, ParcelWrapper<HotelReinforcementItem>
{

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final static HotelReinforcementItemCreator CREATOR = new HotelReinforcementItemCreator();
    private HotelReinforcementItem hotelReinforcementItem;

    /**
     * A -1 flag leaves the wrapped item null; otherwise the four strings follow.
     */
    public HotelReinforcementItem$$Parcelable(Parcel parcel) {
        hotelReinforcementItem = ((parcel .readInt() == -1)?null:readHotelReinforcementItem(parcel));
    }

    public HotelReinforcementItem$$Parcelable(HotelReinforcementItem item) {
        hotelReinforcementItem = item;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelReinforcementItem == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelReinforcementItem(hotelReinforcementItem, parcel, flags);
        }
    }

    /**
     * The order must stay bgColor, iconUrl, title, textColor, identical to
     * writeHotelReinforcementItem, because the Parcel holds only the values.
     */
    private HotelReinforcementItem readHotelReinforcementItem(Parcel parcel) {
        HotelReinforcementItem item = new HotelReinforcementItem();
        item .bgColor = parcel .readString();
        item .iconUrl = parcel .readString();
        item .title = parcel .readString();
        item .textColor = parcel .readString();
        return item;
    }

    private void writeHotelReinforcementItem(HotelReinforcementItem item, Parcel parcel, int flags) {
        parcel .writeString(item .bgColor);
        parcel .writeString(item .iconUrl);
        parcel .writeString(item .title);
        parcel .writeString(item .textColor);
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Returns whatever was stored or read, possibly null.
     */
    public HotelReinforcementItem getParcel() {
        return hotelReinforcementItem;
    }

    public static final class HotelReinforcementItemCreator
        implements Creator<HotelReinforcementItem$$Parcelable>
    {


        public HotelReinforcementItem$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelReinforcementItem$$Parcelable(parcel);
        }

        public HotelReinforcementItem$$Parcelable[] newArray(int size) {
            return new HotelReinforcementItem$$Parcelable[size] ;
        }

    }

}
