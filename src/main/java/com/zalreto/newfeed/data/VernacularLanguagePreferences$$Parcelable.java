/*
 * Carries a VernacularLanguagePreferences value across an Android Parcel as a -1/1 null marker
 * followed, when present, by its name string and its languageId and order ints. readPreferences
 * must read those three fields in the same order that writePreferences writes them. CREATOR
 * rebuilds the wrapper through the Parcel constructor.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class VernacularLanguagePreferences$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The platform finds this field by the name CREATOR to recreate instances.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private VernacularLanguagePreferences preferences$$0;

    public VernacularLanguagePreferences$$Parcelable(Parcel parcel)
    {
        // A leading -1 marks a null value
        boolean flag;
        // The marker is consumed here so that readPreferences can start directly at the name
        // string.
        if(parcel.readInt() == -1)
            flag = false;
        else
            flag = true;
        if(flag)
            preferences$$0 = readPreferences(parcel);
        else
            preferences$$0 = null;
    }

    public VernacularLanguagePreferences$$Parcelable(VernacularLanguagePreferences vernacularlanguage)
    {
        preferences$$0 = vernacularlanguage;
    }

    public int describeContents()
    {
        return 0;
    }

    public VernacularLanguagePreferences getPreferences()
    {
        return preferences$$0;
    }

    public Object getParcel()
    {
        return getPreferences();
    }

    /**
     * Reads name, then languageId, then order. For example, a stream of "x", 3, 1 yields name x,
     * languageId 3 and order 1.
     */
    private VernacularLanguagePreferences readPreferences(Parcel parcel)
    {
        VernacularLanguagePreferences languagepreferences = new VernacularLanguagePreferences();
        languagepreferences.name = parcel.readString();
        languagepreferences.languageId = parcel.readInt();
        languagepreferences.order = parcel.readInt();
        return languagepreferences;
    }

    /**
     * Expects non-null preferences, because writeToParcel writes -1 instead when the value is
     * null.
     */
    private void writePreferences(VernacularLanguagePreferences languagepreferences, Parcel parcel, int i)
    {
        parcel.writeString(languagepreferences.name);
        parcel.writeInt(languagepreferences.languageId);
        parcel.writeInt(languagepreferences.order);
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(preferences$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePreferences(preferences$$0, parcel, i);
        }
    }

    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        public VernacularLanguagePreferences$$Parcelable createFromParcel(Parcel parcel)
        {
            return new VernacularLanguagePreferences$$Parcelable(parcel);
        }

        public VernacularLanguagePreferences$$Parcelable[] newArray(int i)
        {
            return new VernacularLanguagePreferences$$Parcelable[i];
        }

    }

}
