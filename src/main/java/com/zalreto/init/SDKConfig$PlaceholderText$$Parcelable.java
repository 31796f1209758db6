/*
 * Wraps a PlaceholderText for transfer through an Android Parcel as a -1 or 1 presence int
 * followed by four strings in the order valvaroCash, applyValvaroCouponCode, valvaro,
 * valvaroCoupon. The Parcel constructor reads the marker and, unless it is -1, the four strings in
 * that same order.
 */
package com.zalreto.init;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SDKConfig$PlaceholderText$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.init.SDKConfig.PlaceholderText>
{

    private com.zalreto.init.SDKConfig.PlaceholderText placeholderText;
    public static final PlaceholderTextParcelCreator CREATOR = new PlaceholderTextParcelCreator();


    /**
     * A -1 marker leaves placeholderText null and reads nothing else.
     */
    public SDKConfig$PlaceholderText$$Parcelable(Parcel parcel)
    {
        com.zalreto.init.SDKConfig.PlaceholderText placeholdertext = null;
        if(parcel.readInt() != -1)
            placeholdertext = readPlaceholderText(parcel);
        placeholderText = placeholdertext;
    }

    public SDKConfig$PlaceholderText$$Parcelable(com.zalreto.init.SDKConfig.PlaceholderText placeholdertext)
    {
        placeholderText = placeholdertext;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes just -1 for a null instance; the Parcel constructor depends on that int coming first.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(placeholderText == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePlaceholderText(placeholderText, parcel, i);
        }
    }

    /**
     * Null strings written by writePlaceholderText come back as null from readString.
     */
    private com.zalreto.init.SDKConfig.PlaceholderText readPlaceholderText(Parcel parcel)
    {
        com.zalreto.init.SDKConfig.PlaceholderText placeholdertext = new com.zalreto.init.SDKConfig.PlaceholderText();
        placeholdertext.valvaroCash = parcel.readString();
        placeholdertext.applyValvaroCouponCode = parcel.readString();
        placeholdertext.valvaro = parcel.readString();
        placeholdertext.valvaroCoupon = parcel.readString();
        return placeholdertext;
    }

    /**
     * Swapping any two of these lines without swapping their readers would put each value into the
     * wrong field, since nothing in the parcel names them.
     */
    private void writePlaceholderText(com.zalreto.init.SDKConfig.PlaceholderText placeholdertext, Parcel parcel, int i)
    {
        parcel.writeString(placeholdertext.valvaroCash);
        parcel.writeString(placeholdertext.applyValvaroCouponCode);
        parcel.writeString(placeholdertext.valvaro);
        parcel.writeString(placeholdertext.valvaroCoupon);
    }

    public com.zalreto.init.SDKConfig.PlaceholderText getParcel()
    {
        return placeholderText;
    }

    /**
     * Android calls this Creator to rebuild the wrapper or to allocate arrays of it.
     */
    public static final class PlaceholderTextParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return createParcelArray(i);
        }

        public SDKConfig$PlaceholderText$$Parcelable createParcel(Parcel parcel)
        {
            return new SDKConfig$PlaceholderText$$Parcelable(parcel);
        }

        public SDKConfig$PlaceholderText$$Parcelable[] createParcelArray(int i)
        {
            return new SDKConfig$PlaceholderText$$Parcelable[i];
        }
    }

}
