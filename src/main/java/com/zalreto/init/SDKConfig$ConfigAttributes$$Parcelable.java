/*
 * Wraps a ConfigAttributes so it can pass through an Android Parcel without an enclosing
 * SDKConfig. writeToParcel emits a -1 or 1 presence int. writeConfigAttributes then writes two
 * strings, the PlaceholderText and OnBoardingAttributes objects each behind their own marker, and
 * two more strings. The Parcel constructor reverses this through readConfigAttributes,
 * readPlaceholderText and readOnBoardingAttributes. The layout matches the one
 * SDKConfig$$Parcelable uses for the same object, so a field change must be made in the read and
 * write methods of both classes.
 */
package com.zalreto.init;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.init.SDKConfig.ConfigAttributes;

import org.parceler.ParcelWrapper;

public class SDKConfig$ConfigAttributes$$Parcelable
    implements Parcelable, ParcelWrapper<ConfigAttributes>
{

    /**
     * May be null; getParcel then returns null and writeToParcel writes only -1.
     */
    private ConfigAttributes configAttributes;
    public static final ConfigAttributesParcelCreator CREATOR = new ConfigAttributesParcelCreator();


    /**
     * Reads the presence marker before anything else; -1 leaves configAttributes null and consumes
     * nothing more.
     */
    public SDKConfig$ConfigAttributes$$Parcelable(Parcel parcel)
    {
        ConfigAttributes configattributes = null;
        if(parcel.readInt() != -1)
            configattributes = readConfigAttributes(parcel);
        configAttributes = configattributes;
    }

    public SDKConfig$ConfigAttributes$$Parcelable(ConfigAttributes configattributes)
    {
        configAttributes = configattributes;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(configAttributes == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeConfigAttributes(configAttributes, parcel, i);
        }
    }

    /**
     * Layout read here: senderID, tncUrl, marker plus PlaceholderText, marker plus
     * OnBoardingAttributes, paymentParameters, partnerLogoUrl. Example: with both nested objects
     * null the stream is two strings, -1, -1, two strings.
     */
    private ConfigAttributes readConfigAttributes(Parcel parcel)
    {
        ConfigAttributes configattributes;
        com.zalreto.init.SDKConfig.PlaceholderText placeholdertext;
        com.zalreto.init.SDKConfig.OnBoardingAttributes onboardingattributes;
        configattributes = new ConfigAttributes();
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

    /**
     * Reads four strings in the order writePlaceholderText wrote them; any of them may come back
     * null.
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
     * The length int sits between ctaText and title, so a wrong length would also misalign the
     * three strings after it.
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
     * Each nested object costs one extra int for its marker; the string fields rely on writeString
     * to encode null.
     */
    private void writeConfigAttributes(ConfigAttributes configattributes, Parcel parcel, int i)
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
     * Writes the length and then each element, so {"x"} becomes 1, "x"; null becomes -1, which
     * lets readOnBoardingAttributes tell it apart from an empty array written as 0.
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

    /**
     * Returns the held instance itself, not a copy.
     */
    public ConfigAttributes getParcel()
    {
        return configAttributes;
    }

    /**
     * createFromParcel and newArray satisfy the raw Creator interface by delegating to the typed
     * methods below.
     */
    public static final class ConfigAttributesParcelCreator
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

        public SDKConfig$ConfigAttributes$$Parcelable createParcel(Parcel parcel)
        {
            return new SDKConfig$ConfigAttributes$$Parcelable(parcel);
        }

        public SDKConfig$ConfigAttributes$$Parcelable[] createParcelArray(int i)
        {
            return new SDKConfig$ConfigAttributes$$Parcelable[i];
        }
    }

}
