/*
 * Wraps a single ActiveAttributes so it can be written to and read from an Android Parcel on its
 * own, outside a full SDKConfig. writeToParcel puts a -1 or 1 presence int first and then eleven
 * ints in a fixed order. The Parcel constructor reads the marker and then the same eleven ints
 * back into a new ActiveAttributes. The read and write lists must stay in the same order, since
 * values are matched by position only.
 */
package com.zalreto.init;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SDKConfig$ActiveAttributes$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.init.SDKConfig.ActiveAttributes>
{

    private com.zalreto.init.SDKConfig.ActiveAttributes activeAttributes;
    /**
     * Android finds this by the name CREATOR when it rebuilds the wrapper from a Parcel.
     */
    public static final ActiveAttributesParcelCreator CREATOR = new ActiveAttributesParcelCreator();


    /**
     * Any first int other than -1 is taken as present, so only -1 yields a null getParcel.
     */
    public SDKConfig$ActiveAttributes$$Parcelable(Parcel parcel)
    {
        com.zalreto.init.SDKConfig.ActiveAttributes activeattributes = null;
        if(parcel.readInt() != -1)
            activeattributes = readActiveAttributes(parcel);
        activeAttributes = activeattributes;
    }

    public SDKConfig$ActiveAttributes$$Parcelable(com.zalreto.init.SDKConfig.ActiveAttributes activeattributes)
    {
        activeAttributes = activeattributes;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(activeAttributes == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeActiveAttributes(activeAttributes, parcel, i);
        }
    }

    /**
     * Order: myTransactions, appSetting, customerSupport, aboutUs, viewValvaroCashStatement,
     * address, cashBalance, valvaro_coupon, addValvaroCash, myAccount,
     * orderDetailsHomeIconEnabled; SDKConfig$$Parcelable uses the same sequence for this type.
     */
    private com.zalreto.init.SDKConfig.ActiveAttributes readActiveAttributes(Parcel parcel)
    {
        com.zalreto.init.SDKConfig.ActiveAttributes activeattributes = new com.zalreto.init.SDKConfig.ActiveAttributes();
        activeattributes.myTransactions = parcel.readInt();
        activeattributes.appSetting = parcel.readInt();
        activeattributes.customerSupport = parcel.readInt();
        activeattributes.aboutUs = parcel.readInt();
        activeattributes.viewValvaroCashStatement = parcel.readInt();
        activeattributes.address = parcel.readInt();
        activeattributes.cashBalance = parcel.readInt();
        activeattributes.valvaro_coupon = parcel.readInt();
        activeattributes.addValvaroCash = parcel.readInt();
        activeattributes.myAccount = parcel.readInt();
        activeattributes.orderDetailsHomeIconEnabled = parcel.readInt();
        return activeattributes;
    }

    /**
     * Ints need no null markers; a field never set stays 0 and is written as 0.
     */
    private void writeActiveAttributes(com.zalreto.init.SDKConfig.ActiveAttributes activeattributes, Parcel parcel, int i)
    {
        parcel.writeInt(activeattributes.myTransactions);
        parcel.writeInt(activeattributes.appSetting);
        parcel.writeInt(activeattributes.customerSupport);
        parcel.writeInt(activeattributes.aboutUs);
        parcel.writeInt(activeattributes.viewValvaroCashStatement);
        parcel.writeInt(activeattributes.address);
        parcel.writeInt(activeattributes.cashBalance);
        parcel.writeInt(activeattributes.valvaro_coupon);
        parcel.writeInt(activeattributes.addValvaroCash);
        parcel.writeInt(activeattributes.myAccount);
        parcel.writeInt(activeattributes.orderDetailsHomeIconEnabled);
    }

    public com.zalreto.init.SDKConfig.ActiveAttributes getParcel()
    {
        return activeAttributes;
    }

    /**
     * Forwards the untyped Creator calls to createParcel and createParcelArray, which return the
     * wrapper type.
     */
    public static final class ActiveAttributesParcelCreator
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

        public SDKConfig$ActiveAttributes$$Parcelable createParcel(Parcel parcel)
        {
            return new SDKConfig$ActiveAttributes$$Parcelable(parcel);
        }

        public SDKConfig$ActiveAttributes$$Parcelable[] createParcelArray(int i)
        {
            return new SDKConfig$ActiveAttributes$$Parcelable[i];
        }
    }

}
