/*
 * Wraps a HotelLandmark for Android Parcel transport through Parceler's ParcelWrapper.
 * writeToParcel emits a presence marker and then the landmark text. The Parcel constructor,
 * reached from CREATOR, reads both back to rebuild the object.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelLandmark$$Parcelable
    implements Parcelable, ParcelWrapper<HotelLandmark>
{

    private HotelLandmark hotelLandmark;
    /**
     * Android looks up this public static field to rebuild the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<HotelLandmark$$Parcelable> {

        @Override
        public HotelLandmark$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelLandmark$$Parcelable(parcel);
        }

        @Override
        public HotelLandmark$$Parcelable[] newArray(int size) {
            return new HotelLandmark$$Parcelable[size] ;
        }

    }

    public HotelLandmark$$Parcelable(HotelLandmark landmark) {
        hotelLandmark = landmark;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null landmark, and the Parcel constructor reads this marker before the text.
        if (hotelLandmark == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelLandmark(hotelLandmark, parcel, flags);
        }
    }

    /**
     * A null text survives the round trip, because Parcel strings carry their own null marker.
     */
    private void writeHotelLandmark(HotelLandmark landmark, Parcel parcel, int flags) {
        parcel.writeString(landmark.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelLandmark getParcel() {
        return hotelLandmark;
    }

    public HotelLandmark$$Parcelable(Parcel parcel) {
        // Any marker other than -1 counts as present, and then the single string follows.
        if (parcel.readInt() == -1) {
            hotelLandmark = null;
        } else {
            hotelLandmark = readHotelLandmark(parcel);
        }
    }

    private HotelLandmark readHotelLandmark(Parcel parcel) {
        HotelLandmark landmark = new HotelLandmark();
        landmark.text = parcel.readString();
        return landmark;
    }

}
