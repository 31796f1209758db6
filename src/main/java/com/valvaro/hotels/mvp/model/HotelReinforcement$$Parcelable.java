/*
 * Wraps a HotelReinforcement so it can travel in an Android Parcel, writing and reading its five
 * item slots field by field. writeToParcel writes a presence flag, then hands off to
 * writeHotelReinforcement and writeHotelReinforcementItem, which give each slot its own flag and
 * four strings. The Parcel constructor, reached through CREATOR, reads them back through
 * readHotelReinforcement and readHotelReinforcementItem in exactly the same order. A -1 flag marks
 * null at both levels.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelReinforcement$$Parcelable
    implements Parcelable, ParcelWrapper<HotelReinforcement>
{

    /**
     * Android looks up this static CREATOR field by name when unparceling; it passes each incoming
     * Parcel to the Parcel constructor.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final static HotelReinforcementCreator CREATOR = new HotelReinforcementCreator();
    private HotelReinforcement hotelReinforcement;

    /**
     * Reads the flag written by writeToParcel: -1 yields a null wrapped object, and any other
     * value means a full HotelReinforcement follows.
     */
    public HotelReinforcement$$Parcelable(Parcel parcel) {
        hotelReinforcement = ((parcel .readInt() == -1)?null:readHotelReinforcement(parcel));
    }

    /**
     * Stores the reference for later writing; a null here makes writeToParcel emit only the -1
     * flag.
     */
    public HotelReinforcement$$Parcelable(HotelReinforcement reinforcement) {
        hotelReinforcement = reinforcement;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelReinforcement == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelReinforcement(hotelReinforcement, parcel, flags);
        }
    }

    /**
     * Slots are read from slot5 down to slot1, mirroring writeHotelReinforcement; changing the
     * order on one side only would put one slot's strings into another. Each slot has its own
     * flag, so a reinforcement with only slot1 set reads as -1, -1, -1, -1, 1, then four strings.
     */
    private HotelReinforcement readHotelReinforcement(Parcel parcel) {
        HotelReinforcement reinforcement = new HotelReinforcement();
        reinforcement .slot5 = ((parcel .readInt() == -1)?null:readHotelReinforcementItem(parcel));
        reinforcement .slot4 = ((parcel .readInt() == -1)?null:readHotelReinforcementItem(parcel));
        reinforcement .slot3 = ((parcel .readInt() == -1)?null:readHotelReinforcementItem(parcel));
        reinforcement .slot2 = ((parcel .readInt() == -1)?null:readHotelReinforcementItem(parcel));
        reinforcement .slot1 = ((parcel .readInt() == -1)?null:readHotelReinforcementItem(parcel));
        return reinforcement;
    }

    /**
     * The strings come back as bgColor, iconUrl, title, textColor, the same order
     * writeHotelReinforcementItem uses, since the Parcel carries no field names; null strings
     * round-trip through writeString and readString.
     */
    private HotelReinforcementItem readHotelReinforcementItem(Parcel parcel) {
        HotelReinforcementItem item = new HotelReinforcementItem();
        item .bgColor = parcel .readString();
        item .iconUrl = parcel .readString();
        item .title = parcel .readString();
        item .textColor = parcel .readString();
        return item;
    }

    /**
     * Writes 1 before a present slot and -1 for a null one, so the reader knows whether four
     * strings follow.
     */
    private void writeHotelReinforcement(HotelReinforcement reinforcement, Parcel parcel, int flags) {
        if (reinforcement .slot5 == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelReinforcementItem(reinforcement .slot5, parcel, flags);
        }
        if (reinforcement .slot4 == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelReinforcementItem(reinforcement .slot4, parcel, flags);
        }
        if (reinforcement .slot3 == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelReinforcementItem(reinforcement .slot3, parcel, flags);
        }
        if (reinforcement .slot2 == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelReinforcementItem(reinforcement .slot2, parcel, flags);
        }
        if (reinforcement .slot1 == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeHotelReinforcementItem(reinforcement .slot1, parcel, flags);
        }
    }

    private void writeHotelReinforcementItem(HotelReinforcementItem item, Parcel parcel, int flags) {
        parcel .writeString(item .bgColor);
        parcel .writeString(item .iconUrl);
        parcel .writeString(item .title);
        parcel .writeString(item .textColor);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped object, either the one passed in or the one rebuilt from the Parcel,
     * possibly null.
     */
    public HotelReinforcement getParcel() {
        return hotelReinforcement;
    }

    public static final class HotelReinforcementCreator implements Parcelable.Creator<HotelReinforcement$$Parcelable>
    {


        public HotelReinforcement$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelReinforcement$$Parcelable(parcel);
        }

        /**
         * Android uses this when unparceling arrays of the wrapper; the entries start as null.
         */
        public HotelReinforcement$$Parcelable[] newArray(int size) {
            return new HotelReinforcement$$Parcelable[size] ;
        }

    }

}
