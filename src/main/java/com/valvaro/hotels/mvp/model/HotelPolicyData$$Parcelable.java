/*
 * Writes a HotelPolicyData into an Android Parcel and reads it back: a leading int -1 marks a null
 * object, and 1 marks a present one followed by its three strings.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelPolicyData$$Parcelable implements Parcelable, ParcelWrapper<HotelPolicyData> {

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final HotelPolicyDataParcelCreator CREATOR = new HotelPolicyDataParcelCreator();

    private HotelPolicyData hotelPolicyData;

    public HotelPolicyData$$Parcelable(Parcel parcel) {
        // Any marker other than -1 means the three strings follow.
        hotelPolicyData = parcel.readInt() == -1 ? null : readHotelPolicyData(parcel);
    }

    public HotelPolicyData$$Parcelable(HotelPolicyData data) {
        hotelPolicyData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelPolicyData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelPolicyData(hotelPolicyData, parcel, flags);
        }
    }

    /**
     * Reads subtext, description and text in the order writeHotelPolicyData writes them. This
     * differs from the field order in HotelPolicyData, and the two methods must stay matched or
     * the values swap.
     */
    private HotelPolicyData readHotelPolicyData(Parcel parcel) {
        HotelPolicyData data;
        data = new HotelPolicyData();
        data.subtext = parcel.readString();
        data.description = parcel.readString();
        data.text = parcel.readString();
        return data;
    }

    /**
     * The strings get no marker of their own; a null string comes back as null through writeString
     * and readString.
     */
    private void writeHotelPolicyData(HotelPolicyData data, Parcel parcel, int flags) {
        parcel.writeString(data.subtext);
        parcel.writeString(data.description);
        parcel.writeString(data.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelPolicyData getParcel() {
        return hotelPolicyData;
    }

    public static final class HotelPolicyDataParcelCreator implements Parcelable.Creator<HotelPolicyData$$Parcelable> {

        @Override
        public HotelPolicyData$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelPolicyData$$Parcelable(parcel);
        }

        @Override
        public HotelPolicyData$$Parcelable[] newArray(int size) {
            return new HotelPolicyData$$Parcelable[size];
        }
    }
}
