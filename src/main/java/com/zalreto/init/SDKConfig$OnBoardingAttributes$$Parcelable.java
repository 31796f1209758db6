/*
 * Wraps an OnBoardingAttributes for transfer through an Android Parcel. writeToParcel writes a -1
 * or 1 presence int, then ctaText, the body text array as a length followed by its strings, title,
 * offerHeader and offerText. The Parcel constructor reads them back in that exact order. The
 * array's length int is the only count in the layout, so the reader trusts it to know how many
 * strings belong to the array before title.
 */
package com.zalreto.init;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SDKConfig$OnBoardingAttributes$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.init.SDKConfig.OnBoardingAttributes>
{

    private com.zalreto.init.SDKConfig.OnBoardingAttributes onBoardingAttributes;
    public static final OnBoardingAttributesParcelCreator CREATOR = new OnBoardingAttributesParcelCreator();


    /**
     * Only a first int of -1 gives a null result; anything else is taken to mean the object
     * follows.
     */
    public SDKConfig$OnBoardingAttributes$$Parcelable(Parcel parcel)
    {
        com.zalreto.init.SDKConfig.OnBoardingAttributes onboardingattributes = null;
        if(parcel.readInt() != -1)
            onboardingattributes = readOnBoardingAttributes(parcel);
        onBoardingAttributes = onboardingattributes;
    }

    public SDKConfig$OnBoardingAttributes$$Parcelable(com.zalreto.init.SDKConfig.OnBoardingAttributes onboardingattributes)
    {
        onBoardingAttributes = onboardingattributes;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The marker must come before the body because the Parcel constructor reads it first to decide
     * whether to read on.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(onBoardingAttributes == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeOnBoardingAttributes(onBoardingAttributes, parcel, i);
        }
    }

    /**
     * Example: a stream of ctaText, 0, title, offerHeader, offerText rebuilds bodyTextArray as an
     * empty array, while -1 in that slot leaves it null.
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
     * Elements are written one by one with writeString, so null entries inside the array come back
     * as null.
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

    public com.zalreto.init.SDKConfig.OnBoardingAttributes getParcel()
    {
        return onBoardingAttributes;
    }

    /**
     * This is the Creator bound to this wrapper; it forwards to createParcel and
     * createParcelArray.
     */
    public static final class OnBoardingAttributesParcelCreator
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

        public SDKConfig$OnBoardingAttributes$$Parcelable createParcel(Parcel parcel)
        {
            return new SDKConfig$OnBoardingAttributes$$Parcelable(parcel);
        }

        public SDKConfig$OnBoardingAttributes$$Parcelable[] createParcelArray(int i)
        {
            return new SDKConfig$OnBoardingAttributes$$Parcelable[i];
        }
    }

}
