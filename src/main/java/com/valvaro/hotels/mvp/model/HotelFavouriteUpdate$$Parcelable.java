/*
 * Wraps a HotelFavouriteUpdate for Android Parcel transport through Parceler's ParcelWrapper.
 * writeToParcel emits a presence marker and then two ints, hotelId followed by isFavourite. The
 * Parcel constructor, reached from CREATOR, reads them back in the same order into a new object.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelFavouriteUpdate$$Parcelable
    implements Parcelable, ParcelWrapper<HotelFavouriteUpdate>
{

    private HotelFavouriteUpdate hotelFavouriteUpdate;
    /**
     * Android looks up this public static field to rebuild the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<HotelFavouriteUpdate$$Parcelable> {

        @Override
        public HotelFavouriteUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelFavouriteUpdate$$Parcelable(parcel);
        }

        @Override
        public HotelFavouriteUpdate$$Parcelable[] newArray(int size) {
            return new HotelFavouriteUpdate$$Parcelable[size] ;
        }

    }

    public HotelFavouriteUpdate$$Parcelable(HotelFavouriteUpdate update) {
        hotelFavouriteUpdate = update;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null update, and the Parcel constructor checks this marker first.
        if (hotelFavouriteUpdate == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelFavouriteUpdate(hotelFavouriteUpdate, parcel, flags);
        }
    }

    /**
     * hotelId is written before isFavourite. Both are ints, so swapping the order on only one side
     * would silently exchange their values instead of failing.
     */
    private void writeHotelFavouriteUpdate(HotelFavouriteUpdate update, Parcel parcel, int flags) {
        parcel.writeInt(update.hotelId);
        parcel.writeInt(update.isFavourite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelFavouriteUpdate getParcel() {
        return hotelFavouriteUpdate;
    }

    public HotelFavouriteUpdate$$Parcelable(Parcel parcel) {
        // Any marker other than -1 counts as present, and then the two ints follow.
        if (parcel.readInt() == -1) {
            hotelFavouriteUpdate = null;
        } else {
            hotelFavouriteUpdate = readHotelFavouriteUpdate(parcel);
        }
    }

    private HotelFavouriteUpdate readHotelFavouriteUpdate(Parcel parcel) {
        HotelFavouriteUpdate update = new HotelFavouriteUpdate();
        update.hotelId = parcel.readInt();
        update.isFavourite = parcel.readInt();
        return update;
    }

}
