/*
 * Copies an SDKConfig tree into an Android Parcel and rebuilds it from one, so the config can be
 * passed wherever Android expects a Parcelable. writeToParcel walks the tree top-down through
 * writeSDKConfig, writeConfigAttributes, writePlaceholderText, writeOnBoardingAttributes and
 * writeActiveAttributes. The Parcel constructor walks it back with the matching read methods in
 * the same order. Each nullable object is preceded by an int marker, -1 for null and 1 for
 * present, and the string array by its length or -1. A Parcel carries no field names, so each
 * reader must consume values in exactly the order its writer produced them; changing one side
 * without the other shifts every later value.
 */
package com.zalreto.init;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Holds one SDKConfig, possibly null; getParcel hands back the wrapped instance after either
 * constructor.
 */
public class SDKConfig$$Parcelable
    implements Parcelable, ParcelWrapper<SDKConfig>
{

    /**
     * The wrapped config, set once by a constructor and read by writeToParcel and getParcel.
     */
    private SDKConfig sdkConfig;
    /**
     * Android looks up this static field by name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final SDKConfigParcelCreator CREATOR = new SDKConfigParcelCreator();


    /**
     * Reads the leading marker first: any value other than -1 means a full SDKConfig follows, so a
     * parcel written from a null config yields a wrapper whose getParcel returns null.
     */
    public SDKConfig$$Parcelable(Parcel parcel)
    {
        SDKConfig sdkconfig = null;
        if(parcel.readInt() != -1)
            sdkconfig = readSDKConfig(parcel);
        sdkConfig = sdkconfig;
    }

    public SDKConfig$$Parcelable(SDKConfig sdkconfig)
    {
        sdkConfig = sdkconfig;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes -1 alone for a null config, otherwise 1 followed by the whole tree; the Parcel
     * constructor relies on this marker being the first int.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(sdkConfig == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeSDKConfig(sdkConfig, parcel, i);
        }
    }

    /**
     * Reads the configAttributes marker and body, then the activeAttributes marker and body, then
     * mid, mirroring writeSDKConfig. Example: a config with only mid set reads -1, -1, then the
     * mid string.
     */
    private SDKConfig readSDKConfig(Parcel parcel)
    {
        SDKConfig sdkconfig = new SDKConfig();
        com.zalreto.init.SDKConfig.ConfigAttributes configattributes;
        com.zalreto.init.SDKConfig.ActiveAttributes activeattributes;
        if(parcel.readInt() == -1)
            configattributes = null;
        else
            configattributes = readConfigAttributes(parcel);
        sdkconfig.configAttributes = configattributes;
        if(parcel.readInt() == -1)
            activeattributes = null;
        else
            activeattributes = readActiveAttributes(parcel);
        sdkconfig.activeAttributes = activeattributes;
        sdkconfig.mid = parcel.readString();
        return sdkconfig;
    }

    /**
     * Reads senderID and tncUrl before the two nested markers, and paymentParameters and
     * partnerLogoUrl after them, the same order writeConfigAttributes uses.
     */
    private com.zalreto.init.SDKConfig.ConfigAttributes readConfigAttributes(Parcel parcel)
    {
        com.zalreto.init.SDKConfig.ConfigAttributes configattributes;
        com.zalreto.init.SDKConfig.PlaceholderText placeholdertext;
        com.zalreto.init.SDKConfig.OnBoardingAttributes onboardingattributes;
        configattributes = new com.zalreto.init.SDKConfig.ConfigAttributes();
        configattributes.senderID = parcel.readString();
        configattributes.tncUrl = parcel.readString();
        if(parcel.readInt() == -1)
            placeholdertext = null;
        else
            placeholdertext = readPlaceholderText(parcel);
        configattributes.placeholderText = placeholdertext;
        if(parcel.readInt() == -1)
            onboardingattributes = null;
        else
            onboardingattributes = readOnBoardingAttributes(parcel);
        configattributes.onBoardingAttributes = onboardingattributes;
        configattributes.paymentParameters = parcel.readString();
        configattributes.partnerLogoUrl = parcel.readString();
        return configattributes;
    }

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
     * Example: writeOnBoardingAttributes with bodyTextArray {"a","b"} produced ctaText, 2, "a",
     * "b", title, offerHeader, offerText; a length of 0 rebuilds an empty array rather than null.
     */
    private com.zalreto.init.SDKConfig.OnBoardingAttributes readOnBoardingAttributes(Parcel parcel)
    {
        com.zalreto.init.SDKConfig.OnBoardingAttributes onboardingattributes;
        int i;
        onboardingattributes = new com.zalreto.init.SDKConfig.OnBoardingAttributes();
        onboardingattributes.ctaText = parcel.readString();
        i = parcel.readInt();
        String as[];
        // a negative length marks a null array
        if(i < 0)
        {
            as = null;
        } else
        {
            as = new String[i];
            for(int j = 0; j < as.length; j++)
                as[j] = parcel.readString();
        }
        onboardingattributes.bodyTextArray = as;
        onboardingattributes.title = parcel.readString();
        onboardingattributes.offerHeader = parcel.readString();
        onboardingattributes.offerText = parcel.readString();
        return onboardingattributes;
    }

    /**
     * The eleven ints carry no null markers because primitive fields cannot be null; their order
     * follows writeActiveAttributes, not the field order declared in SDKConfig.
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
     * Each nested object gets its own -1 or 1 marker, so a partly filled config round-trips with
     * its nulls kept in place; mid goes through writeString, which encodes null by itself.
     */
    private void writeSDKConfig(SDKConfig sdkconfig, Parcel parcel, int i)
    {
        if(sdkconfig.configAttributes == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeConfigAttributes(sdkconfig.configAttributes, parcel, i);
        }
        if(sdkconfig.activeAttributes == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeActiveAttributes(sdkconfig.activeAttributes, parcel, i);
        }
        parcel.writeString(sdkconfig.mid);
    }

    /**
     * Strings go straight to writeString, while placeholderText and onBoardingAttributes sit
     * behind markers that readConfigAttributes checks before descending.
     */
    private void writeConfigAttributes(com.zalreto.init.SDKConfig.ConfigAttributes configattributes, Parcel parcel, int i)
    {
        parcel.writeString(configattributes.senderID);
        parcel.writeString(configattributes.tncUrl);
        if(configattributes.placeholderText == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePlaceholderText(configattributes.placeholderText, parcel, i);
        }
        if(configattributes.onBoardingAttributes == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeOnBoardingAttributes(configattributes.onBoardingAttributes, parcel, i);
        }
        parcel.writeString(configattributes.paymentParameters);
        parcel.writeString(configattributes.partnerLogoUrl);
    }

    private void writePlaceholderText(com.zalreto.init.SDKConfig.PlaceholderText placeholdertext, Parcel parcel, int i)
    {
        parcel.writeString(placeholdertext.valvaroCash);
        parcel.writeString(placeholdertext.applyValvaroCouponCode);
        parcel.writeString(placeholdertext.valvaro);
        parcel.writeString(placeholdertext.valvaroCoupon);
    }

    /**
     * Writes the array length before its elements so the reader knows how many strings to take; -1
     * stands for a null array, which differs from an empty one written as 0.
     */
    private void writeOnBoardingAttributes(com.zalreto.init.SDKConfig.OnBoardingAttributes onboardingattributes, Parcel parcel, int i)
    {
        parcel.writeString(onboardingattributes.ctaText);
        if(onboardingattributes.bodyTextArray == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(onboardingattributes.bodyTextArray.length);
            String as[] = onboardingattributes.bodyTextArray;
            int j = as.length;
            int k = 0;
            while(k < j) 
            {
                parcel.writeString(as[k]);
                k++;
            }
        }
        parcel.writeString(onboardingattributes.title);
        parcel.writeString(onboardingattributes.offerHeader);
        parcel.writeString(onboardingattributes.offerText);
    }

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

    /**
     * Returns the same instance the wrapper holds, so changes made through it show in any later
     * writeToParcel.
     */
    public SDKConfig getParcel()
    {
        return sdkConfig;
    }

    /**
     * createFromParcel and newArray satisfy the raw Creator interface and forward to the typed
     * createParcel and createParcelArray.
     */
    public static final class SDKConfigParcelCreator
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

        public SDKConfig$$Parcelable createParcel(Parcel parcel)
        {
            return new SDKConfig$$Parcelable(parcel);
        }

        /**
         * Returns an array of i null slots, as Android expects from newArray.
         */
        public SDKConfig$$Parcelable[] createParcelArray(int i)
        {
            return new SDKConfig$$Parcelable[i];
        }
    }

}
